/*
 * Loads cached assets through the base CacheLoader, using a file resolved from the Android context
 * instead of the one passed in. It reports the directory name captured at construction as its
 * cache directory.
 */
package app.cache;

import app.content.recipe.AssetsSource;

import android.content.Context;

import java.io.File;

import oc.E_2;

import sc.d_2;

import tc.a_2;

public final class ContextCacheLoader extends CacheLoader implements AssetsSource {

  public final Context context;
  public final String cacheDir;

  public ContextCacheLoader(Context context, EmptyConfiguration configurationHolder) {
    super(configurationHolder);
    this.context = context;
    this.cacheDir = directoryName;
  }

  // The given file is ignored; the source resolves its own file from the context.
  @Override
  public final Object load(File file, d_2<? super E_2> continuation) {
    Object result = super.load(AssetsSource.DefaultImpls.resolveFile(this, this.context), continuation);
    // A suspension marker passes through unchanged so the coroutine can resume later; any
    // completed result is replaced by E_2.a.
    return result == a_2.COROUTINE_SUSPENDED ? result : E_2.a;
  }

  @Override
  public final String getCacheDir() {
    return this.cacheDir;
  }
}
