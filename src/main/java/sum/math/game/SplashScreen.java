/*
 * Shows a splash layout for two seconds, then opens MathGameActivity and closes itself. onCreate
 * posts a delayed message to the handler, and handleMessage calls _continue.
 */
package sum.math.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class SplashScreen extends Activity {

    private static final int MSG_CONTINUE = 1234;

    /**
     * The delay is in milliseconds and is passed to sendEmptyMessageDelayed.
     */
    private static final long DELAY = 2000;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch ( msg.what ) {

                case MSG_CONTINUE:
                    _continue();
                    break;
            }
        }
    };

    @Override
    protected void onCreate( final Bundle args ) {
        super.onCreate( args );
        setContentView( R.layout.splashscreen );
        mHandler.sendEmptyMessageDelayed(MSG_CONTINUE, DELAY);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending message means that leaving the splash early does not start the main
        // activity after this one is destroyed.
        mHandler.removeMessages( MSG_CONTINUE );
        super.onDestroy();
    }

    private void _continue() {
        startActivity(new Intent(this, MathGameActivity.class));
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }
}
