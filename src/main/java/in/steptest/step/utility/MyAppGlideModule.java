package in.steptest.step.utility;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/*This Class is used to allow overriding of GlideModule*/
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
