/*
 * Draws a time-series chart of recorded weights and a flat target line over a window of 30 or 7
 * days, and lets the user page that window backward and forward. onCreate and the toggle handlers
 * anchor the window at today. getCalFrom and getCalTo compute the other end, clamp it to
 * sStartDate or sEndDate and set the back and next buttons' enabled state. drawGraph then builds
 * the dataset from the database and hands the chart to the GraphView. The window on screen is kept
 * in the two date text views, which the back and next handlers parse to find their starting day.
 */
package jp.co.lanveren.dietapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.lanveren.dietapp.db.Weight;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.axis.DateAxis;
import org.afree.chart.axis.ValueAxis;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.xy.XYItemRenderer;
import org.afree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.afree.chart.title.TextTitle;
import org.afree.data.time.Day;
import org.afree.data.time.TimeSeries;
import org.afree.data.time.TimeSeriesCollection;
import org.afree.data.xy.XYDataset;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;
import org.afree.ui.RectangleInsets;

/**
 * グラフ画面
 */
@SuppressLint("SimpleDateFormat")
public class GraphActivity extends Activity {
	
	/**
	 * Earliest day the window may reach. All range checks compare yyyy/MM/dd strings, whose
	 * zero-padded form makes text order match date order, e.g. "2014/01/31" sorts before
	 * "2014/02/01".
	 */
	String sStartDate = "2014/01/01";
	/**
	 * Latest day the window may reach; onCreate sets it to today. While it is empty, no date
	 * string sorts before it.
	 */
	String sEndDate = "";

	/**
	 * The click handlers keep exactly one of the two toggles checked, and the period calculations
	 * read them to choose 30 or 7 days.
	 */
	ToggleButton toggleBtnMonth;
	ToggleButton toggleBtnWeek;

	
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
		setContentView(R.layout.activity_graph);
		
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		//１カ月・1週間のトグルボタンのインスタンス作成 
		toggleBtnMonth = (ToggleButton)findViewById(R.id.toggleBtnMonth);
		toggleBtnWeek = (ToggleButton)findViewById(R.id.toggleBtnWeek);
		
		//初期表示は１カ月
		toggleBtnMonth.setChecked(true);
		toggleBtnWeek.setChecked(false);
		//calTo:本日
		Calendar calTo = Calendar.getInstance();
		//calFrom:１カ月前
		Calendar calFrom = getCalFrom(calTo);
		//sEndDate:本日
		sEndDate = df.format(calTo.getTime());

		//グラフの描画
		drawGraph(calFrom, calTo);
		
		//戻るボタンの活性・非活性
		getCalFrom(calTo);

		//進むボタンの活性・非活性
		getCalTo(calFrom);

	}

	/**
	 * グラフの描画
	 * @param calFrom
	 * @param calTo
	 */
	private void drawGraph(Calendar calFrom, Calendar calTo) {
		XYDataset ds = createDataset(calFrom, calTo);

		//グラフタイトル・軸タイトルの宣言
		String sChange = "体重変化";
		String sDate = "年月日";
		String sWeight = "体重";
		//Locale取得
		Locale locale = Locale.getDefault();
		// Only an exact match on ja_JP, zh_CN or plain zh keeps the Japanese labels; any other
		// default locale, including plain ja, gets English ones.
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.CHINA) || locale.equals(Locale.CHINESE)){
			//JP
		}
		else{
			//日本・中国以外の国
			sChange = "weight's change";
			sDate = "date";
			sWeight = "Weight";
		}

		//グラフ全体
		AFreeChart chart = ChartFactory.createTimeSeriesChart(sChange, sDate, sWeight, ds, true, false, false);
		chart.setPadding(new RectangleInsets(20, 0, 20, 15));

		TextTitle title = chart.getTitle();
		title.setFont(new Font("ＭＳ ゴシック", Typeface.BOLD, 45));

        //pink
		chart.setBackgroundPaintType(new SolidColor(Color.rgb(255,182,193)));
		 
		XYPlot plot = (XYPlot) chart.getPlot();
        //pink
		plot.setBackgroundPaintType(new SolidColor(Color.rgb(255,182,193)));
		
		//white
		plot.setDomainGridlinePaintType(new SolidColor(Color.WHITE));
		plot.setRangeGridlinePaintType(new SolidColor(Color.WHITE));

		plot.setAxisOffset(new RectangleInsets(5, 5, 5, 5));
		plot.setDomainCrosshairVisible(true);
		plot.setRangeCrosshairVisible(true);
		XYItemRenderer r = plot.getRenderer();
		if (r instanceof XYLineAndShapeRenderer) {
			XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) r;
			renderer.setBaseShapesVisible(true);
			renderer.setBaseShapesFilled(true);
			renderer.setDrawSeriesLineAsPath(true);
			renderer.setBaseLegendTextFont(new Font("SansSerif", Typeface.BOLD, 25));

			// Series 0 is the actual weights and series 1 the target line, in the order
			// createDataset adds them.
			renderer.setSeriesStroke(0, 7f);
			renderer.setSeriesStroke(1, 7f);
		}

		DateAxis axis = (DateAxis) plot.getDomainAxis();
		// Tick labels show month and day only; the full dates with year appear in the date text
		// views.
		axis.setDateFormatOverride(new SimpleDateFormat("MM/dd"));

		// The maximum is taken over every stored weight, not just the window, so the vertical
		// scale does not change while paging.
		float fMaxWeight = getMaxWeight();
		float fIdealWeight = getIdealWeight();
		// 縦軸の上限は実測の最大値と目標値の大きい方 + 10
		if (fMaxWeight >= fIdealWeight) {
			fMaxWeight = fMaxWeight + 10;
		} else {
			fMaxWeight = fIdealWeight + 10;
		}
		//体重グラフの縦軸
		ValueAxis valueAxis = plot.getRangeAxis();
		valueAxis.setAutoRange(false);
		// The lower bound is fixed at 30, so readings under 30 fall outside the plot area. The upper
		// bound stays at least 40, so that with no data or only low values the range still holds.
		valueAxis.setRange(30, Math.max(fMaxWeight, 40));
		
	    valueAxis.setTickLabelFont(new Font("SansSerif", Typeface.BOLD, 30));
	    valueAxis.setLabelFont(new Font("SansSerif", Typeface.BOLD, 30));
		
	    // This is the same date axis as axis above.
	    DateAxis domainAxis = (DateAxis) plot.getDomainAxis();
	    domainAxis.setTickLabelFont(new Font("SansSerif", Typeface.BOLD, 30));
	    domainAxis.setLabelFont(new Font("SansSerif", Typeface.BOLD, 30));

		GraphView charview = (GraphView) findViewById(R.id.graphView1);
		charview.setChart(chart);
		charview.invalidate();
	}

	/**
	 * DBより実測値の最大値を取得する
	 * @return max weight
	 */
	private float getMaxWeight() {
		float fMaxWeight = 0;
		Weight weight = new Weight(this);
		SQLiteDatabase db = weight.getReadableDatabase();
		String strQueryMax = "select max(weight) from weight";
		Cursor cursor = db.rawQuery(strQueryMax, null);
		if (cursor.moveToFirst()) {
			fMaxWeight = cursor.getFloat(0);
		}
		cursor.close();
		db.close();
		return fMaxWeight;
	}

	/**
	 * グラフ用のデータセット(実測値・目標値)を作成する
	 * @param calFrom
	 * @param calTo
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	private XYDataset createDataset(Calendar calFrom, Calendar calTo) {
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		String sDateTo = df.format(calTo.getTime());
		String sDateFrom = df.format(calFrom.getTime());
		// Writing the dates to the text views here means every redraw also updates the window that
		// the back and next handlers later read.
		setTxtDateInfo(sDateFrom,sDateTo);
		
		String sActualWeight = "実際のデータ";
		String sIdealWeight = "目標のデータ";
		
		//Locale取得
		Locale locale = Locale.getDefault();
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.CHINA) || locale.equals(Locale.CHINESE)){
			//JP
		}
		else{
			//日本・中国以外の国
			sActualWeight = "actual weight";
			sIdealWeight = "ideal weight";
		}
		TimeSeries timeseries1 = new TimeSeries(sActualWeight);
		timeseries1 = getActualWeight(timeseries1, sDateFrom, sDateTo);
		
		// set ideal weight
		TimeSeries timeseries2 = new TimeSeries(sIdealWeight);
		timeseries2 = getIdealWeight(timeseries2, sDateFrom, sDateTo);

		TimeSeriesCollection timeSeriesCollection = new TimeSeriesCollection();
		timeSeriesCollection.addSeries(timeseries1);
		timeSeriesCollection.addSeries(timeseries2);

		return timeSeriesCollection;
	}
	
	/**
	 * 目標値
	 * @param timeseries2
	 * @param sDateFrom 
	 * @param sDateTo 
	 * @return
	 */
	private TimeSeries getIdealWeight(TimeSeries timeseries2, String sDateFrom, String sDateTo) {
		// The target becomes a horizontal line: the same value is added at the window's first and
		// last day. Dates are split at fixed positions of yyyy/MM/dd, e.g. "2014/03/15" gives year
		// 2014, month 3, day 15, and Day counts months from 1. With no target the value is 0,
		// below the axis floor of 30, so the line falls outside the plot area.
		float fIdealWeight = getIdealWeight();
		int day = 0;
		int month = 0;
		int year = 0;
		day = Integer.parseInt(sDateFrom.substring(8, 10));
		month = Integer.parseInt(sDateFrom.substring(5, 7));
		year = Integer.parseInt(sDateFrom.substring(0, 4));
		timeseries2.add(new Day(day, month, year), fIdealWeight);
		
		day = Integer.parseInt(sDateTo.substring(8, 10));
		month = Integer.parseInt(sDateTo.substring(5, 7));
		year = Integer.parseInt(sDateTo.substring(0, 4));
		timeseries2.add(new Day(day, month, year), fIdealWeight);
		return timeseries2;
	}

	/**
	 * DBより理想の体重を取得
	 * @return fIdealWeight
	 */
	private float getIdealWeight() {
		float fIdealWeight = 0;
		Weight weight = new Weight(this);
		SQLiteDatabase db = weight.getReadableDatabase();
		String sQueryIdeal = "select max(id), ideal_weight " +
				"from ideal_weight group by id, ideal_weight";
		Cursor cursor = db.rawQuery(sQueryIdeal, null);
		// The grouping gives one row per target in id order, so the last row holds the latest. With
		// no row, or a stored 0, the method returns 0.
		if (cursor.moveToLast() && 0 != cursor.getFloat(1)) {
			fIdealWeight = cursor.getFloat(1);
		}
		cursor.close();
		db.close();
		return fIdealWeight;
	}
	
	/**
	 * DBより実際の体重を取得
	 * @param timeseries1
	 * @param sDateFrom 
	 * @param sDateTo 
	 * @return timeseries1
	 */
	private TimeSeries getActualWeight(TimeSeries timeseries1, String sDateFrom, String sDateTo) {
		int day = 0;
		int month = 0;
		int year = 0;

		Weight weight = new Weight(this);
		SQLiteDatabase db = weight.getReadableDatabase();
		// Rows match on the first ten characters of their date, compared as text with the
		// yyyy/MM/dd bounds, so both ends of the window are included and stored dates must begin
		// in that same form to match.
		String sql = "select substr(date, 1, 10) as date, weight " + 
				"from weight " + 
				"where substr(date,1,10) >= '" + sDateFrom + "' and " + 
				"substr(date,1,10) <= '" + sDateTo + "'" ;
		// Keyed by day, so when several rows share a day only the one the cursor returns last is
		// kept, and each Day goes into the series once; TimeSeries.add rejects a period it already
		// holds.
		Map<String, Float> mapDb = new HashMap<String, Float>();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				mapDb.put(cursor.getString(0),cursor.getFloat(1));
			} while (cursor.moveToNext());
			
		}
		cursor.close();
		db.close();
		if (!mapDb.isEmpty()){
			// HashMap order is arbitrary, but TimeSeries keeps its items sorted by period, so the
			// line is still drawn in date order.
			for (String key : mapDb.keySet()) {
				Float actualWeight = mapDb.get(key);
		        day = Integer.parseInt(key.substring(8, 10));
		        month = Integer.parseInt(key.substring(5, 7));
		        year = Integer.parseInt(key.substring(0, 4));
		        timeseries1.add(new Day(day, month, year), actualWeight);
			}
			return timeseries1;
		}
		else{
			return timeseries1;
		}
	}

	/**
	 * 体重グラフ期間を算出
	 * @param calTo
	 * @return
	 */
	public Calendar getCalFrom(Calendar calTo){
		// Defaults to 30 days, which also applies if neither toggle is checked.
		int day = 30;
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		//期間算出 
		if (toggleBtnMonth.isChecked()){
			day = 30;
		}
		else if (toggleBtnWeek.isChecked()){
			day = 7;
		}

		//minus day
		Calendar calFrom = Calendar.getInstance();
		calFrom.setTime(calTo.getTime());
		// Example: with calTo at 2014/03/15, the month toggle gives 2014/02/13 and the week toggle
		// gives 2014/03/08.
		calFrom.add(Calendar.DATE, -day);
		
		String sDateFrom = df.format(calFrom.getTime());
		String sDateTo = df.format(calTo.getTime());
		// If the start reaches or passes sStartDate, it is pinned to that day and back is
		// disabled. Calendar months count from 0, hence the minus one; set keeps calFrom's time of
		// day.
		if (sDateFrom.compareTo(sStartDate) <= 0){
			day = Integer.parseInt(sStartDate.substring(8, 10));
			int month = Integer.parseInt(sStartDate.substring(5, 7)) - 1;
	        int year = Integer.parseInt(sStartDate.substring(0, 4));
			
			calFrom.set(year, month, day);
			Button btn = (Button)findViewById(R.id.btnBack);
			btn.setEnabled(false);
		}
		else{
			//戻るボタンの活性化
			Button btn = (Button)findViewById(R.id.btnBack);
			btn.setEnabled(true);
		}
		
		// Next is enabled only while the window ends before sEndDate.
		if (sDateTo.compareTo(sEndDate) < 0){
			//進むボタンの活性化
			Button btn = (Button)findViewById(R.id.btnNext);
			btn.setEnabled(true);
		}
		else{
			//進むボタンの非活性化
			Button btn = (Button)findViewById(R.id.btnNext);
			btn.setEnabled(false);
		}

		return calFrom;
		
	}
	
	/**
	 * グラフ期間を算出する
	 * @param calFrom
	 * @return
	 */
	public Calendar getCalTo(Calendar calFrom){
		int day = 30;
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		//期間算出 
		if (toggleBtnMonth.isChecked()){
			day = 30;
		}
		else if (toggleBtnWeek.isChecked()){
			day = 7;
		}

		//plus day
		Calendar calTo = Calendar.getInstance();
		calTo.setTime(calFrom.getTime());
		// Example: from 2014/03/01 in month mode gives 2014/03/31; if sEndDate is 2014/03/20, the
		// check below pins calTo to that day and disables next.
		calTo.add(Calendar.DATE, day);
		
		String sDateFrom = df.format(calFrom.getTime());
		String sDateTo = df.format(calTo.getTime());
		if (sDateTo.compareTo(sEndDate) >= 0){
			day = Integer.parseInt(sEndDate.substring(8, 10));
			int month = Integer.parseInt(sEndDate.substring(5, 7)) - 1;
	        int year = Integer.parseInt(sEndDate.substring(0, 4));
			
			calTo.set(year, month, day);
			//進むボタンの非活性化
			Button btn = (Button)findViewById(R.id.btnNext);
			btn.setEnabled(false);
		}
		
		// Back is only ever enabled here, never disabled, and next is never enabled, so otherwise
		// both keep the state they already had.
		if (sDateFrom.compareTo(sStartDate) > 0){
			//戻るボタンの活性化
			Button btn = (Button)findViewById(R.id.btnBack);
			btn.setEnabled(true);
		}

		return calTo;
		
	}
	
	/**
	 * 画面下にある、グラフ期間の「〜」の左右の文字列をセットする
	 * @param sDateFrom
	 * @param sDateTo
	 */
	public void setTxtDateInfo(String sDateFrom, String sDateTo){
		
		//左の文字列をセット
		TextView txtDateFrom = (TextView)findViewById(R.id.txtDateFrom);
		// These two text views hold the window currently drawn; btnBack_onClick and
		// btnNext_onClick parse them, so they must keep the yyyy/MM/dd form.
		txtDateFrom.setText(sDateFrom);
		
		//右の文字列をセット
		TextView txtDateTo = (TextView)findViewById(R.id.txtDateTo);
		txtDateTo.setText(sDateTo);
	}
	
	/**
	 * 「１カ月のトグルボタン」を押下したとき
	 */
	public void btnMonth_onClick(View view){
		// The toggle has already flipped by the time onClick runs. Clicking month while week is on
		// turns week off. Clicking month while it was already on leaves both off, so week is
		// turned on. Either way the window is anchored at today again, dropping earlier paging.
		if (toggleBtnWeek.isChecked()){
			toggleBtnWeek.setChecked(false);
		}
		if (!toggleBtnMonth.isChecked() && !toggleBtnWeek.isChecked()){
			toggleBtnWeek.setChecked(true);
		}
		
		//calTo:本日
		Calendar calTo = Calendar.getInstance();
		
		//calFrom:１カ月前
		Calendar calFrom = getCalFrom(calTo);
		
		//グラフを表示
		drawGraph(calFrom, calTo);		
	}
	
	/**
	 * トグルボタンの状態からグラフ期間の開始日を算出する
	 */
	public Calendar getCalFromToggle(Calendar calTo){
		// Works like getCalFrom, but it only ever disables back and enables next, leaving the
		// other button states unchanged.
		int day = 30;
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		//期間算出 
		if (toggleBtnMonth.isChecked()){
			day = 30;
		}
		else if (toggleBtnWeek.isChecked()){
			day = 7;
		}

		//minus day
		Calendar calFrom = Calendar.getInstance();
		calFrom.setTime(calTo.getTime());
		calFrom.add(Calendar.DATE, -day);
		
		String sDateFrom = df.format(calFrom.getTime());
		String sDateTo = df.format(calTo.getTime());
		if (sDateFrom.compareTo(sStartDate) <= 0){
			day = Integer.parseInt(sStartDate.substring(8, 10));
			int month = Integer.parseInt(sStartDate.substring(5, 7)) - 1;
	        int year = Integer.parseInt(sStartDate.substring(0, 4));
			
			calFrom.set(year, month, day);
			Button btn = (Button)findViewById(R.id.btnBack);
			btn.setEnabled(false);
		}
		
		if (sDateTo.compareTo(sEndDate) < 0){
			//進むボタンの活性化
			Button btn = (Button)findViewById(R.id.btnNext);
			btn.setEnabled(true);
		}
		return calFrom;
		
	}
	
	/**
	 * 「１週間のトグルボタン」を押下したとき
	 */
	public void btnWeek_onClick(View view) {
		// Mirror of btnMonth_onClick: clicking week while it was already on leaves both toggles
		// off, so month is turned on. The window again ends today.
		if (toggleBtnMonth.isChecked()){
			toggleBtnMonth.setChecked(false);
		}
		if (!toggleBtnMonth.isChecked() && !toggleBtnWeek.isChecked()){
			toggleBtnMonth.setChecked(true);
		}
		
		//calTo:本日
		Calendar calTo = Calendar.getInstance();
		
		//calFrom:1週間前
		Calendar calFrom = getCalFrom(calTo);
		
		//グラフを表示
		drawGraph(calFrom, calTo);

	}

	/**
	 * 「戻る」ボタンを押下したとき
	 */
	public void btnBack_onClick(View view) {
		// calFrom is replaced by getCalFrom's result below.
		Calendar calFrom = Calendar.getInstance();
		Calendar calTo = Calendar.getInstance();
		
		TextView txtDateFrom = (TextView) findViewById(R.id.txtDateFrom);
		// The current window's first day becomes the new last day, so consecutive windows share
		// one day. Example: 2014/02/13 to 2014/03/15 in month mode pages back to 2014/01/14 to
		// 2014/02/13.
		String sDateTo = txtDateFrom.getText().toString();
		int day = Integer.parseInt(sDateTo.substring(8, 10));
		int month = Integer.parseInt(sDateTo.substring(5, 7));
		int year = Integer.parseInt(sDateTo.substring(0, 4));
		
		// Calendar months count from 0; the time of day stays as getInstance set it.
		calTo.set(year, month - 1, day);
		
		calFrom = getCalFrom(calTo);
		
		drawGraph(calFrom, calTo);
	}

	/**
	 * 「進む」ボタンを押下したとき
	 * @param view
	 */
	public void btnNext_onClick(View view) {
		Calendar calFrom = Calendar.getInstance();
		Calendar calTo = Calendar.getInstance();
		
		TextView txtDateTo = (TextView) findViewById(R.id.txtDateTo);
		// The current window's last day becomes the new first day; getCalTo adds the period and
		// pins the result to sEndDate.
		String sDateFrom = txtDateTo.getText().toString();
		int day = Integer.parseInt(sDateFrom.substring(8, 10));
		int month = Integer.parseInt(sDateFrom.substring(5, 7));
        int year = Integer.parseInt(sDateFrom.substring(0, 4));
		
        calFrom.set(year, month - 1, day);
        
		calTo = getCalTo(calFrom);
		
		drawGraph(calFrom, calTo);
	} 
	
	/**
	 * 「メニューに　もどる」ボタンを押下したとき
	 * @param view
	 */
	public void btnMenuReturn_onClick(View view) {
		// Starts MenuActivity without finishing this activity.
		Intent i = new Intent(this, MenuActivity.class);
		startActivity(i);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // This screen inflates the past_edit menu and handles only its past-edit item; any other
        // item returns false.
        inflater.inflate(R.menu.past_edit, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean rt = true;
        Intent intent;
        switch (item.getItemId()) {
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
