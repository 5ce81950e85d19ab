package app.assets2;

import java.io.File;

/**
 * Resume state for the suspending download. The label holds the state-machine step, and L$0 and
 * L$1 keep locals alive across the suspension point.
 */
@uc.e_2(c = "com.allevan.core.asset.manager.ConcreteAssetsManager", f = "ConcreteAssetsManager.kt", l = {135}, m = "download")
public final class DownloadContinuation extends uc.c_2 {
    public Object result;
    public int label;
    public String L$0;
    public File L$1;
    public final ConcreteAssetsManager manager;

    public DownloadContinuation(ConcreteAssetsManager concreteAssetsManager, sc.d_2 continuation) {
        super((sc.d_2) continuation);
        this.manager = concreteAssetsManager;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so download reuses this object
        // instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return ConcreteAssetsManager.download(this.manager, null, null, this);
    }
}
