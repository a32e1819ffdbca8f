package ads;

import android.content.Context;

import checks.NullChecks;

import collectionutil.ConstructorMarker;
import collectionutil.PropertyRef;
import collectionutil.ReflectionSupport;

import com.ironsource.mediationsdk.IronSource;
import com.alvevex.wifiapp.base.AppContext;

import core.CommonUtils;

import functions.Function0;

import lang.Lazy;
import lang.Unit;

import reflect.Property;

import java.util.Objects;

public final class InterstitialAds {
  public static final Companion companion = new Companion(null);
  public static final Lazy<InterstitialAds> lazyInstance = CommonUtils.lazy(InterstitialAdsFactory.INSTANCE);
  public Function0<Unit> onLoaded;
  public Function0<Unit> onClosed;

  public InterstitialAds() {
    // Every construction registers its own callbacks with IronSource, so the shared instance comes
    // from lazyInstance.
    IronSource.setInterstitialListener(new InterstitialCallbacks(this));
  }

  public final void load(Context context, Function0<Unit> onLoaded) {
    NullChecks.checkParameter(context, "context");
    this.onLoaded = onLoaded;
    // Loads only when adMode is non-zero and launch and permission flags hold. Otherwise the
    // callback runs at once.
    if (AppContext.getInstance().config.adMode != 0 && AppContext.getInstance().firstLaunch
        && AppContext.getInstance().adsAllowed) {
      IronSource.loadInterstitial();
    } else {
      Function0<Unit> callback = this.onLoaded;
      if (callback != null) {
        callback.invoke();
      }

      // Cleared after use, so each load runs its callback at most once.
      this.onLoaded = null;
    }
  }

  // Always loads without a callback; the callback and mask arguments are ignored.
  public static void loadDefault(InterstitialAds ads, Context context, Function0 onLoaded, int mask) {
    ads.load(context, null);
  }

  public static final class Companion {
    public static final Property[] delegatedProperties;

    static {
      Property[] properties = new Property[1];
      PropertyRef reference = new PropertyRef(ReflectionSupport.classOf(Companion.class), "sf",
          "getSf()Lcom/alvevex/wifiapp/dd/SF;");
      Objects.requireNonNull(ReflectionSupport.factory);
      properties[0] = reference;
      delegatedProperties = properties;
    }

    public Companion(ConstructorMarker marker) {
    }

    public final InterstitialAds getInstance() {
      return InterstitialAds.lazyInstance.getValue();
    }

    public Companion() {
    }
  }
}
