/*
 * Wraps an Application in a Runnable whose run passes the application context, not the Application
 * itself, to AdsBootstrap.init.
 */
package ads.component;

import android.app.Application;

public final class ApplicationContextInitializer implements Runnable {
    public final Application application;

    public ApplicationContextInitializer(final Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        AdsBootstrap.init(application.getApplicationContext());
    }
}
