/*
 * Declares an empty FileProvider subclass that inherits all file-sharing behaviour unchanged.
 */
package xu.yanfei.xycl.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {
}
