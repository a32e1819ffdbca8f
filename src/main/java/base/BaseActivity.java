package base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base of every screen: createContentView makes the content view, onViewCreated runs right after
 * it is set, and releaseResources runs when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        onViewCreated(savedInstanceState);
    }

    public abstract View createContentView();

    public abstract void onViewCreated(Bundle savedInstanceState);

    public void setStatusBarColorRes(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void releaseResources() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }
}
