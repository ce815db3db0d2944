package directoffers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

// Stand-in for Fyber's offer wall screen: names the wall and the user it opened for; back finishes it.
public class OfferWallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Fyber offer wall: " + getIntent().getStringExtra("user_id"));
        setContentView(text);
    }
}
