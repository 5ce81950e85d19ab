/*
 * A registration store that also acts as an assets source: it keeps an Android context and reports
 * the inherited store path as its cache directory.
 */
package app.registration2;

import app.content.recipe.AssetsSource;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FileRegistrationStore extends BaseRegistrationStore implements AssetsSource {
    public final Context context;
    public final String cacheDirPath;

    public FileRegistrationStore(Context context, RegistrationConfigurationHolder registrationConfigurationHolder) {
        super(registrationConfigurationHolder);
        this.context = context;
        // The inherited storePath is copied once here, so getCacheDirPath does not follow any
        // later change to it.
        this.cacheDirPath = storePath;
    }

    // Stores the file resolved from the context rather than the one passed in.
    @Override
    public final Object storeFile(File file, Continuation<? super Unit> continuation) {
        Object result = super.storeFile(AssetsSource.DefaultImpls.getFile(this, context), continuation);
        // A suspended call returns the coroutine marker unchanged so the caller resumes later; any
        // finished result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getCacheDirPath() {
        return cacheDirPath;
    }
}
