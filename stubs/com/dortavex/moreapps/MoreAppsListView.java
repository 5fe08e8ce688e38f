/* Stand-in for the maker's cross-promotion list (an ad service, not rebuilt): the list stays empty. */
package com.dortavex.moreapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MoreAppsListView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapp_layout);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
