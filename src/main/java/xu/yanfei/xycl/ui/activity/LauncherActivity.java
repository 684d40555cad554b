/*
 * Startup screen for the app. In initData it seeds the weather-category table if the table is
 * empty and builds the twelve-entry constellation list for Seal. It then asks for three runtime
 * permissions on API 23 and above, or calls RequestManager.requestOFF directly on older versions.
 * Once every permission is granted, requestOFF is sent; its success and failure callbacks both end
 * in skipToMainActivity. That method reads a stored rotation counter and AD_COOPEN_SORT to pick
 * which splash screen or MainActivity to start, then finishes this one. A denied permission
 * instead closes the screen or opens the app's system settings.
 */
package xu.yanfei.xycl.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.activity.SplashBaiduActivity;
import xu.yanfei.xycl.ad.activity.SplashJrttActivity;
import xu.yanfei.xycl.ad.activity.SplashTencentActivity;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.db.DbController;
import xu.yanfei.xycl.entity.Constellation;
import xu.yanfei.xycl.entity.WeatherCategory;
import xu.yanfei.xycl.entity.db.Suit;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnOFFListener;
import xu.yanfei.xycl.listener.OnWeatherCategoryListener;
import xu.yanfei.xycl.ui.base.BaseActivity;
import xu.yanfei.xycl.util.Seal;

public class LauncherActivity extends BaseActivity implements OnOFFListener, OnWeatherCategoryListener {

  @BindView(R.id.iv)
  RelativeLayout mLayout;

  /**
   * Set to true only once every requested permission has been granted.
   */
  private boolean isQuest = false;
  private boolean isPermission = false;

  private final String[] PERMISSIONS = new String[]{
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.ACCESS_FINE_LOCATION};
  /**
   * Request code matched in onRequestPermissionsResult; results arriving under any other code are
   * ignored.
   */
  private final int PERMISSION_CODE = 200;
  private String TAG = "LaunchActivity";
  private ArrayList<Constellation> mConstellationList = new ArrayList<>();

  @Override
  protected int getContentId() {
    return R.layout.activity_launcher;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Both setup steps run before the permission request, so they happen whatever the user later
    // grants or denies.
    initDBData();
    initConstellationList();
    // Below API 23 permissions are granted at install time, so the flow goes straight to
    // requestOFF.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(PERMISSIONS,PERMISSION_CODE);
    }else {
      RequestManager.getInstance().requestOFF(this);
    }
  }

  /**
   * 回调函数
   * @param requestCode
   * @param permissions
   * @param grantResults
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults){
    // For each permission it records whether the system would show a rationale, meaning the user
    // denied it without choosing not to be asked again, then hands the results to the
    // three-argument overload.
    switch (requestCode){
      case PERMISSION_CODE:
        boolean[] shouldRequest = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++){
          // Guards the API 23 call; on older versions every flag stays false.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            shouldRequest[i] = shouldShowRequestPermissionRationale(permissions[i]);
          }
        }
        onRequestPermissionsResult(permissions,grantResults,shouldRequest);
        break;
      default:break;
    }
  }

  /**
   * 判断权限
   * @param permissions
   * @param grantResults
   * @param shouldRequest
   */
  public void onRequestPermissionsResult(String[] permissions, int[] grantResults,
      boolean[] shouldRequest){
    // Counts grants; only when all are granted does the launch continue. Example: three
    // permissions with one denied leaves granted at 2, so requestOFF is never called here. With
    // empty result arrays, granted 0 equals length 0 and it proceeds.
    int granted = 0;
    for (int i = 0; i < permissions.length; i++){
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
        //需要授权
        if (shouldRequest[i]){
          //true 关闭页面
          finish();
        }else{
          //false 提示用户手动去设置界面
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          Uri uri = Uri.fromParts("package",getApplication().getPackageName(),null);
          intent.setData(uri);
          startActivity(intent);
          finish();
          // One settings page is enough for all the denied permissions.
          break;
        }
      }else{
        //已经得到授权 权限判断
        granted ++;
      }
    }

    /**
     * 判断权限
     */
    if (granted  == permissions.length){
      isPermission  = true;
      RequestManager.getInstance().requestOFF(this);
    }

  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onOffSuccess(int off) {
    Logger.outPut(TAG, "code = " + off);
    if (off == 1) {
      Constants.AD_JRTT_OFF = true;
    } else {
      Constants.AD_JRTT_OFF = false;
    }
    skipToMainActivity();
  }

  @Override
  public void onOffFail(int code, String msg) {
    Logger.outPut(TAG, "onOffFail = " + msg);
    skipToMainActivity();
  }

  /**
   * int_share is a persisted counter under Constants.Coopen, and AD_COOPEN_SORT picks the rotation
   * scheme. Each branch writes the counter's next value before starting an activity. The ifs test
   * the local copy, which is not updated, so at most one of them matches per call.
   */
  private void skipToMainActivity() {
    int int_share = Tool.getShareValue(Constants.Coopen);
    int addFlag = Constants.AD_COOPEN_SORT;

    switch (addFlag) {
      // Alternates Tencent and Baidu. A counter of 0 or 1 stores 2 and starts Tencent; 2 stores 1
      // and starts Baidu on the next launch.
      case 1:
        if (int_share == 0 || int_share == 1) {
          Tool.setShareValue(Constants.Coopen, 2);
          startActivity(new Intent(this, SplashTencentActivity.class));
          finish();
        }
        if (int_share == 2) {
          Tool.setShareValue(Constants.Coopen, 1);
          startActivity(new Intent(this, SplashBaiduActivity.class));
          finish();
        }
        break;
      // Alternates between JRTT (or MainActivity when the flag is off) and Tencent. 0 or 3 stores
      // 1 and starts JRTT or MainActivity; 1 stores 3 and starts Tencent.
      case 2:
        if (int_share == 0 || int_share == 3) {
          Tool.setShareValue(Constants.Coopen, 1);
          Logger.outPut(TAG, "Constants.AD_JRTT_OFF = " + Constants.AD_JRTT_OFF);
          if (Constants.AD_JRTT_OFF) {
            startActivity(new Intent(this, SplashJrttActivity.class));
          } else {
            startActivity(new Intent(this, MainActivity.class));
          }
          finish();
        }
        if (int_share == 1) {
          Tool.setShareValue(Constants.Coopen, 3);
          startActivity(new Intent(this, SplashTencentActivity.class));
          finish();
        }
        break;
      // Three-way rotation: 0 or 3 goes to 1 with JRTT or MainActivity, 1 goes to 2 with Tencent,
      // and 2 goes to 3 with Baidu, then the cycle repeats.
      case 3:
        if (int_share == 0 || int_share == 3) {
          Tool.setShareValue(Constants.Coopen, 1);
          Logger.outPut(TAG, "Constants.AD_JRTT_OFF = " + Constants.AD_JRTT_OFF);
          if (Constants.AD_JRTT_OFF) {
            startActivity(new Intent(this, SplashJrttActivity.class));
          } else {
            startActivity(new Intent(this, MainActivity.class));
          }

          finish();
        }
        if (int_share == 1) {
          Tool.setShareValue(Constants.Coopen, 2);
          startActivity(new Intent(this, SplashTencentActivity.class));
          finish();
        }
        if (int_share == 2) {
          Tool.setShareValue(Constants.Coopen, 3);
          startActivity(new Intent(this, SplashBaiduActivity.class));
          finish();
        }
        break;
      // Always starts Tencent and leaves the counter unchanged.
      case 4:
        startActivity(new Intent(this, SplashTencentActivity.class));
        finish();
        break;
      // Skips rotation entirely; only the JRTT flag decides between its splash screen and
      // MainActivity.
      case 5:
        if (Constants.AD_JRTT_OFF) {
          startActivity(new Intent(this, SplashJrttActivity.class));
          finish();
        } else {
          startActivity(new Intent(this, MainActivity.class));
          finish();
        }
        break;
      default:
        break;
    }
  }

  /**
   * 初始化数据库中的数据
   */
  private void initDBData() {
    // Only a null or empty table triggers the network fetch; an already-populated table skips it.
    List<Suit> suits = DbController.getInstance(this).searchAll();
    if (suits != null && suits.size() > 0) {
      Logger.outPut("debug", "suit.size = " + suits.size());
    } else {
      //请求网络天气类型
      RequestManager.getInstance().requestWeatherCategory(this);
    }
  }

  /**
   * Each result becomes a Suit whose resName is "wid" plus its wid, so wid "01" gives "wid01". The
   * table is then read back only to log every row.
   */
  @Override
  public void onWeatherCategorySuccess(WeatherCategory bean) {
    List<WeatherCategory.ResultBean> array = bean.getResult();
    for (int i = 0; i < array.size(); i++) {
      WeatherCategory.ResultBean category = array.get(i);
      String wid = category.getWid();
      String weather = category.getWeather();
      Suit suit = new Suit();
      suit.setWid(wid);
      suit.setWeather(weather);
      suit.setResName("wid"+wid);
      DbController.getInstance(this).insertOrReplace(suit);
    }

    List<Suit> suitList = DbController.getInstance(this).searchAll();
    for (int i = 0;i < suitList.size();i++){
      Logger.outPut("debug",suitList.get(i).toString());
    }

  }

  @Override
  public void onWeatherCategoryFail(int code, String msg) {
    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
  }

  /**
   * 初始化星座数据
   */
  private void initConstellationList(){
    Constellation cBaiyang = new Constellation();
    cBaiyang.setLock(false);
    cBaiyang.setName("白羊座");
    cBaiyang.setIcon("icon_baiyang");
    cBaiyang.setBanner("banner_baiyang");
    mConstellationList.add(cBaiyang);

    Constellation cJinniu = new Constellation();
    cJinniu.setLock(false);
    cJinniu.setName("金牛座");
    cJinniu.setIcon("icon_jinniu");
    cJinniu.setBanner("banner_jinniu");
    mConstellationList.add(cJinniu);

    Constellation cShuangzi = new Constellation();
    cShuangzi.setLock(true);
    cShuangzi.setName("双子座");
    cShuangzi.setIcon("icon_shuangzi");
    cShuangzi.setBanner("banner_shuangzi");
    mConstellationList.add(cShuangzi);

    Constellation cJuxie = new Constellation();
    cJuxie.setLock(true);
    cJuxie.setName("巨蟹座");
    cJuxie.setIcon("icon_juxie");
    cJuxie.setBanner("banner_juxie");
    mConstellationList.add(cJuxie);

    Constellation cShizi = new Constellation();
    cShizi.setLock(true);
    cShizi.setName("狮子座");
    cShizi.setIcon("icon_shizi");
    cShizi.setBanner("banner_shizi");
    mConstellationList.add(cShizi);

    Constellation cChunv = new Constellation();
    cChunv.setLock(true);
    cChunv.setName("处女座");
    cChunv.setIcon("icon_chunv");
    cChunv.setBanner("banner_chunv");
    mConstellationList.add(cChunv);

    Constellation cTiancheng = new Constellation();
    cTiancheng.setLock(true);
    cTiancheng.setName("天秤座");
    cTiancheng.setIcon("icon_tiancheng");
    cTiancheng.setBanner("banner_tiancheng");
    mConstellationList.add(cTiancheng);

    Constellation cTianxie = new Constellation();
    cTianxie.setLock(true);
    cTianxie.setName("天蝎座");
    cTianxie.setIcon("icon_tianxie");
    cTianxie.setBanner("banner_tianxie");
    mConstellationList.add(cTianxie);

    Constellation cSheshou = new Constellation();
    cSheshou.setLock(true);
    cSheshou.setName("射手座");
    cSheshou.setIcon("icon_sheshou");
    cSheshou.setBanner("banner_sheshou");
    mConstellationList.add(cSheshou);

    Constellation cMojie = new Constellation();
    cMojie.setLock(true);
    cMojie.setName("魔羯座");
    cMojie.setIcon("icon_mojie");
    cMojie.setBanner("banner_mojie");
    mConstellationList.add(cMojie);

    Constellation cShuiping = new Constellation();
    cShuiping.setLock(true);
    cShuiping.setName("水瓶座");
    cShuiping.setIcon("icon_shuiping");
    cShuiping.setBanner("banner_shuiping");
    mConstellationList.add(cShuiping);

    Constellation cShuangyu = new Constellation();
    cShuangyu.setLock(true);
    cShuangyu.setName("双鱼座");
    cShuangyu.setIcon("icon_shuangyu");
    cShuangyu.setBanner("banner_shuangyu");
    mConstellationList.add(cShuangyu);

    Seal.setConstellationList(mConstellationList);
  }


}
