// Stand-in for the channel's payment screen (billing is not rebuilt): shows nothing and answers
// unpaid, handing the request's extras back.
package channel;

import android.app.Activity;
import android.os.Bundle;

public class ChannelPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_FIRST_USER, getIntent());
        finish();
    }
}
