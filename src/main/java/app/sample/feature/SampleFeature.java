/*
 * Navigation feature whose parameters are SampleData. decodeParams turns JSON into SampleData with
 * the app-wide Json instance, and createLayout builds a SampleFragment from it. Both createLayout
 * and getRedirectionHash derive the same RedirectionHash from the image name and text. Parameters
 * arrive as Object and are cast to SampleData, so any other type throws ClassCastException.
 */
package app.sample.feature;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.sample.SampleData;
import com.allevan.lorroren.sample.SampleLayoutData;

import registry.FactoryDefinition;
import di.AppComponent;
import feature.Feature;
import logging.Logger;
import logging.Logger;
import model.SerializableModel;
import sampleui.SampleFragment;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

public final class SampleFeature extends Feature {
  public static final SampleFeatureCompanion Companion = new SampleFeatureCompanion();

  /**
   * Feature identity "LorroRen.Sample", version 1, shared by every instance and every
   * redirection hash.
   */
  public static final FeatureKey sampleFeatureKey = new FeatureKey("LorroRen.Sample", 1);

  /**
   * Same object as sampleFeatureKey, so every instance reports one identity.
   */
  public final FeatureKey key = sampleFeatureKey;

  @Override
  public FeatureKey getFeatureKey() {
    return key;
  }

  @Override
  public RedirectionHash getRedirectionHash(Object obj) {
    SampleData params = (SampleData)obj;
    return redirectionHash(params);
  }

  @Override
  public Object decodeParams(JsonElement params) {
    Intrinsics.checkNotNullParameter(params, "params");
    SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
    // The decoder is resolved from the current AppComponent on each call.
    kotlinx.serialization.json.Json decoder = (kotlinx.serialization.json.Json) e0_2.g(AppComponent.current().resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE,
            new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
    try {
      return (SampleData) decoder.decodeFromJsonElement(SampleData.Companion.serializer(), params);
    } catch (SerializationException th) {
      Logger logger = AppComponent.current().getLogger();
      Class<?> logValue = logCompanion.getClass();
      String message = "JsonElement decoding of " + logValue + " went wrong: " + th.getMessage();
      Object args[] = new Object[] {};
      Logger.log(logger, message, null, args, 6);
      throw th;
    }
  }

  @Override
  public Fragment createLayout(Object obj) throws NoSuchMethodException {
    SampleData params = (SampleData)obj;
    Intrinsics.checkNotNullParameter(params, "params");
    Object companion = SampleFragment.Companion;
    RedirectionHash redirectionHash = redirectionHash(params);
    String text = params.text;
    String imageName = params.imageName;
    // The fragment gets the text and image name together with the redirection hash computed from
    // the same data.
    SampleLayoutData routeParams = new SampleLayoutData(text, imageName, redirectionHash);
    return new SampleFragment(routeParams);
  }

  /**
   * Builds the hash string as image name, a space, then text: imageName "cat" and text "hi" give
   * "cat hi". Equal data always give equal hashes, and a null field appears as "null" through
   * string concatenation.
   */
  public static RedirectionHash redirectionHash(SampleData params) {
    Intrinsics.checkNotNullParameter(params, "params");
    String text = params.imageName + " " + params.text;
    FeatureKey featureKey = sampleFeatureKey;
    return new RedirectionHash(featureKey, text);
  }

  public static final class SampleFeatureCompanion {
  }

}
