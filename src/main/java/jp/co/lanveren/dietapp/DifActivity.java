/*
 * Shows how far the weight passed in by the caller lies above the latest stored target weight,
 * then changes the screen depending on the sign of that difference. onCreate reads the target once
 * from the ideal_weight table, takes today's value from the "txtWeightValue" intent extra and
 * writes the difference to a text view. The options menu and the return button only navigate away.
 */
package jp.co.lanveren.dietapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import jp.co.lanveren.dietapp.db.Weight;

/**
 * 差分画面
 */
public class DifActivity extends Activity {
	
	/**
	 * Starts the Google Analytics and Flurry sessions here, and onStop ends both, so each visible
	 * period of the screen is tracked once.
	 */
	@Override
	public void onStart() {
	  super.onStart();
	  EasyTracker easyTracker = EasyTracker.getInstance(this);
	  easyTracker.activityStart(this);
	  FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance(this).activityStop(this);
	  FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dif);
		
		/* 当日の体重の差分を表示する */
		
		//理想の体重を取得
		Weight weight = new Weight(this);
		SQLiteDatabase db = weight.getReadableDatabase();
		float fIdealWeight = 0;
		// In SQLite, ideal_weight selected alongside MAX(id) comes from the row holding the
		// largest id, so this reads the most recently inserted target; fIdealWeight stays 0 if the
		// cursor has no row.
		String strQueryIdeal = "SELECT MAX(id), ideal_weight FROM ideal_weight";
		Cursor cursor = db.rawQuery(strQueryIdeal, null);
		if (cursor.moveToFirst()) {
			fIdealWeight = cursor.getFloat(1);
		}
		cursor.close();
		db.close();
		
		//本日の体重を取得
		Intent i = getIntent();
		String txtWeightValue = i.getStringExtra("txtWeightValue");
		
		TextView txt = (TextView)findViewById(R.id.txtDifValue);
		// Throws if the extra is missing or is not a number. Example: extra "62.5" with a target
		// of 58.0 gives 4.5.
		float fDif = Float.parseFloat(txtWeightValue) - fIdealWeight;
		txt.setText(Float.toString(fDif));
		
		// Only a positive difference counts as still above target and clears the congratulations
		// text; zero or below shows the picture instead.
		if (0 < fDif){
			TextView txtCon = (TextView)findViewById(R.id.txtCongratulations);
			txtCon.setText("");
		}
		else{
			ImageView imageViewNeko = (ImageView)findViewById(R.id.imageViewNeko);
			imageViewNeko.setVisibility(View.VISIBLE);
		}
		
		

		
		
	}
	
	/**
	 * 戻るボタンを押下したとき
	 * @param view
	 */
	public void btnRtnMenu_onClick(View view) {
		finish();
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean rt = true;
        Intent intent;
        switch (item.getItemId()) {
        case R.id.menu_graph:
            intent = new Intent(this, GraphActivity.class);
            startActivity(intent);
            break;
        case R.id.menu_past_edit:
            intent = new Intent(this, PastEditActivity.class);
            startActivity(intent);
            break;
        default:
        	rt = false;
        }
        return rt;
    }
	
}
