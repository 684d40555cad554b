/*
 * Keeps one list of Constellation objects in a static field for the whole process. The setter
 * replaces the list, and the getter hands out that same list.
 */
package xu.yanfei.xycl.util;

import java.util.ArrayList;

import xu.yanfei.xycl.entity.Constellation;

/**
 * Holds the twelve signs that LauncherActivity seeds.
 */
public class Seal {

    private static ArrayList<Constellation> sConstellationList = new ArrayList<>();

    public static ArrayList<Constellation> getConstellationList() {
        return sConstellationList;
    }

    public static void setConstellationList(ArrayList<Constellation> list) {
        sConstellationList = list;
    }
}
