/*
 * Loads two tag-delimited text configurations from a settings server and uses them to show a
 * one-time notice dialog and a weighted cross-promotion popup. onCreate stores the Activity and
 * starts both requests. Their callbacks fill the shared fields of the single instance, so the
 * getters return their defaults (-1 or 0) and the show methods do nothing until the replies have
 * been parsed. fn_공지사항보기 checks the notice fields and the installed version before opening a one-
 * or two-button AlertDialog. ShowCross picks an entry by rate through GetCrossCursor, then builds
 * a full-screen popup on the UI thread; Glide loads its image, and a press on the image's lower
 * band opens the entry's link.
 */
package com.braterix.Assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ace.Assist.U;
import com.ace.Framework.NetworkStatus;
import com.dalrilio.assist.GameAppInfo;
import com.dalrilio.framework.WebTask;

import java.util.Random;

public class AppSet
{
	/**
	 * Both configuration addresses go through 주소 before each request, so only their host can
	 * change at run time.
	 */
	String 공지사항주소 = "https://config.example/app_setting_2026/setting_109.txt";
	
	/**
	 * The entry's {CrossID_n} value is appended to this base to form the popup image address.
	 */
	String sCrossImgUrl = "https://config.example/app_cross_2026/image_aos/";
	String 크로스설정주소 = "https://config.example/app_cross_2026/cross_aos_109.txt";
		
	/**
	 * Raw notice values cut from the reply's tag pairs; each stays null when its tag pair is
	 * missing, and they are parsed only when the notice is shown.
	 */
	String 노출;
	/**
	 * Starts as the installed version code and is overwritten by the reply's {버전} value, which
	 * fn_공지사항보기 compares with the installed code.
	 */
	public String 버전 = GameAppInfo.GetVersionCode();
	String 제목;
	String 내용;
	String 버튼개수;
	String 버튼1;
	String 버튼2;
	String 버튼2링크;
	/**
	 * Set after a notice dialog is posted, so fn_공지사항보기 opens it at most once for this instance.
	 */
	boolean m_b공지사항 = false;
	/** Set once the notice settings have been read from the server. */
	public boolean m_b공지설정 = false;

	/**
	 * Parsed from {버전}; stays -1 if there is no reply or if an earlier integer tag fails to parse.
	 */
	int m_iAppVer = -1;	
	
	/**
	 * Display flags from {Cross_Start} and {Cross_Exit}; GetCrossCursor refuses to pick an entry
	 * only when both are 0.
	 */
	int m_iCrossDsp = 0;	
	int m_iCrossDspReopen = 0;
	int m_iAdMediation = 0;
	int m_iTotalCross = 0;
	int m_iReviewDsp = 0;
	/**
	 * Parallel arrays indexed by cross entry, each of length m_iTotalCross; they stay null until a
	 * reply with {TotalCross} above zero is parsed.
	 */
	String m_sCrossAppID[];
	String m_sCrossAppPackage[];
	String m_sCrossLink[];
	String m_sCrossEventName[];
	int m_iCrossRate[];
	
	PopupWindow m_popupWindow;
	
	/**
	 * Set by onCreate and used by every request, dialog and popup, so onCreate must run first.
	 */
	Activity m_Activity;
	
    private static AppSet m_instance;

    private AppSet() {}
    /**
     * Creates the instance on the first call; every caller then reads and writes the same fields.
     */
    public static AppSet GetInstance()
    {
        if (m_instance == null)
        {
			m_instance = new AppSet();
        }
        return m_instance;
    }
	

	/**
	 * Returns the text between the first occurrence of start and the first occurrence of end after
	 * it, or null if either is absent. Example: data "{Ad}2{/Ad}" gives a start index of 0+4=4, an
	 * end index of 5, and the result "2"; adjacent tags give an empty string.
	 */
	private String FindKeyValue(String data, String start, String end)
	{
		int iPosS = data.indexOf(start);
		if (iPosS == -1)
			return null;

		iPosS += start.length();

		int iPosE = data.indexOf(end, iPosS);
		if (iPosE == -1)
			return null;

		return data.substring(iPosS, iPosE);
	}

	/**
	 * Throws NumberFormatException when the tag pair is missing (null), empty, or holds anything
	 * but a plain integer, including surrounding spaces; the callers' catch blocks stop parsing at
	 * that point.
	 */
	private int FindKeyIntValue(String data, String start, String end)
	{
		return Integer.parseInt(FindKeyValue(data, start, end));
	}
	
	/**
	 * The settings server's address; the system property gostop.config.url, when set, stands in for
	 * its host (for a local copy of the server).
	 */
	private String 주소(String url)
	{
		String host = System.getProperty("gostop.config.url");
		return host == null ? url : url.replace("https://config.example", host);
	}

	/** Shows the cross-promotion window for the entry picked by rate. */
	public void ShowCross()
	{
		if (GetCrossCursor(0) == 0)
			showCross();
	}

	public void fbEvent(String event, Bundle param)
	{
		FB.GetInstance().fbEvent(event, param);
	}

    public void onCreate(Activity activity)
    {
		m_Activity = activity;
		
		fn_설정가져오기();
	}
		
	/**
	 * Each callback parses only its own reply, so a failure in one leaves the other unaffected;
	 * nothing is fetched when the network check fails.
	 */
	private void fn_설정가져오기()
	{
		if (!NetworkStatus.isConnected())
			return;	

		Log.d("Dalrilio", "app version:"+버전);
		
		WebTask web = new WebTask(m_Activity);
		web.Get(주소(공지사항주소), new WebTask.StringListener() 
		{
			public void onComplete(String result) 
			{	
				if(!U.GetInstance().IsStringEmptyOrNull(result))
				{
					try 
					{	
						// The strings and m_b공지설정 are set before any integer is parsed, so a bad
						// {Cross_Start} leaves m_b공지설정 true while the cross flags, m_iAppVer and
						// m_iReviewDsp keep their earlier values.
						노출 = FindKeyValue(result, "{노출}", "{/노출}");	
						버전 = FindKeyValue(result, "{버전}", "{/버전}");	
						제목 = FindKeyValue(result, "{제목}", "{/제목}");	
						내용 = FindKeyValue(result, "{내용}", "{/내용}");	
						버튼개수 = FindKeyValue(result, "{버튼개수}", "{/버튼개수}");	
						버튼1 = FindKeyValue(result, "{버튼1}", "{/버튼1}");	
						버튼2 = FindKeyValue(result, "{버튼2}", "{/버튼2}");	   	
						버튼2링크 = FindKeyValue(result, "{버튼2링크}", "{/버튼2링크}");
						m_b공지설정 = true;

						m_iCrossDsp = FindKeyIntValue(result, "{Cross_Start}", "{/Cross_Start}");
						m_iCrossDspReopen = FindKeyIntValue(result, "{Cross_Exit}", "{/Cross_Exit}");
						m_iAdMediation = FindKeyIntValue(result, "{Ad}", "{/Ad}");
						
						// Parses the same {버전} string again; a non-numeric version stops here,
						// before {Review_API} is read.
						m_iAppVer = Integer.parseInt(버전);	 
						m_iReviewDsp = FindKeyIntValue(result, "{Review_API}", "{/Review_API}");
					} catch (Exception e)
					{
						e.printStackTrace();
					}	
				}
			}
		}); 
		
		WebTask web2 = new WebTask(m_Activity);
		web2.Get(주소(크로스설정주소), new WebTask.StringListener() 
		{
			public void onComplete(String result) 
			{	
				if(!U.GetInstance().IsStringEmptyOrNull(result))
				{
					try 
					{											
						m_iTotalCross = FindKeyIntValue(result, "{TotalCross}", "{/TotalCross}");

						// Arrays are replaced only for a positive count; a count of 0 leaves any
						// earlier arrays in place, and showCross then returns early.
						if (m_iTotalCross > 0) {
							m_sCrossAppID = new String[m_iTotalCross];
							m_sCrossAppPackage = new String[m_iTotalCross];
							m_sCrossLink = new String[m_iTotalCross];
							m_sCrossEventName = new String[m_iTotalCross];
							m_iCrossRate = new int[m_iTotalCross];

							for (int i = 0; i < m_iTotalCross; i++) {
								m_sCrossAppID[i] = FindKeyValue(result, String.format("{CrossID_%d}", i), String.format("{/CrossID_%d}", i));
								m_sCrossAppPackage[i] = FindKeyValue(result, String.format("{CrossPackage_%d}", i), String.format("{/CrossPackage_%d}", i));
								m_sCrossLink[i] = FindKeyValue(result, String.format("{CrossLink_%d}", i), String.format("{/CrossLink_%d}", i));
								m_sCrossEventName[i] = FindKeyValue(result, String.format("{CrossEventName_%d}", i), String.format("{/CrossEventName_%d}", i));
								// A missing or non-integer rate throws and ends the loop, leaving
								// later entries null with rate 0.
								m_iCrossRate[i] = FindKeyIntValue(result, String.format("{CrossRate_%d}", i), String.format("{/CrossRate_%d}", i));
							}
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}	
	
	/**
	 * Opens the notice only when 노출 is 1 and the title, body, button count and first label are
	 * present. The count must be 1 or 2, and a count of 2 also needs the second label and its
	 * link. A positive server {버전} must also exceed the installed version code. Any parse or
	 * package-lookup exception is printed and m_b공지사항 stays false, so a later call checks again.
	 */
	public void fn_공지사항보기()
	{				
		if(m_b공지사항)
			return;
		
		if(U.GetInstance().IsStringEmptyOrNull(노출) )
			return;
		 
		try
		{
			int i노출 = Integer.parseInt(노출);			
			if (this.IntValueErrorCheck(i노출, 0, 1))
				return;
			 
			if (i노출 == 0) 
				return;
			
			
			if(U.GetInstance().IsStringEmptyOrNull(제목))
				return;
			if(U.GetInstance().IsStringEmptyOrNull(내용))
				return;
			if(U.GetInstance().IsStringEmptyOrNull(버튼개수))
				return;
			if(U.GetInstance().IsStringEmptyOrNull(버튼1))
				return;
			
			// An empty 버전 leaves 0, which skips the version check and shows the notice to every
			// version.
			int i버전 = 0;
			if(!U.GetInstance().IsStringEmptyOrNull(버전))
				i버전 = Integer.parseInt(버전);

			int i버튼개수 = Integer.parseInt(버튼개수);			
			if (this.IntValueErrorCheck(i버튼개수, 1, 2))
				return;			
				
			if(i버튼개수 == 2)
			{
				if(U.GetInstance().IsStringEmptyOrNull(버튼2))
					return;
				if(U.GetInstance().IsStringEmptyOrNull(버튼2링크))
					return;
			}

			// Example: a server 버전 of 110 with an installed code of 109 shows the notice; 110 or
			// higher returns. getLongVersionCode exists from API 28, so older devices read
			// versionCode.
			if (i버전 > 0) 
			{
				PackageInfo pinfo = m_Activity.getPackageManager().getPackageInfo(m_Activity.getPackageName(), PackageManager.GET_META_DATA);

				long ithisversion;

				if (Build.VERSION.SDK_INT >= 28) {
					ithisversion = pinfo.getLongVersionCode();
				} else {
					ithisversion = pinfo.versionCode;
				}

				if(ithisversion >= i버전)
					return;
			}
			
			if(i버튼개수 == 2)
				ShowDialog2();
			else if (i버튼개수 == 1)
				ShowDialog1();
			
			// Set right after the dialog is posted to the UI thread, before it appears.
			m_b공지사항 = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public int GetAppVer()
	{
		return m_iAppVer;
	}
	
	public int GetCrossOpen()
	{
		return m_iCrossDsp;
	}
	
	public int GetCrossReopen()
	{
		return m_iCrossDspReopen;
	}
	
	/**
	 * Weighted random pick among entries whose package differs from the hard-coded package name;
	 * returns an array index or -1. Example: with rates 5, 10 and 15 and entry 1 excluded, the
	 * valid indices are 0 and 2 and the total is 20; a rand of 0–4 returns 0 and 5–19 returns 2. A
	 * rate of 0 never grows acc, so that entry is never chosen; all-zero rates give -1.
	 */
	public int GetCrossIDByRate()
	{
		if (m_iTotalCross < 1)
			return -1;

		// 자기 앱 패키지 크로스를 제외한 유효 인덱스만 추출
		int[] validIndices = new int[m_iTotalCross];
		int validCount = 0;
		int total = 0;
		
		for (int i = 0; i < m_iTotalCross; i++) {
			if ("com.braterix.gostop_basic".equals(m_sCrossAppPackage[i]))
				continue;
			validIndices[validCount++] = i;
			total += m_iCrossRate[i];
		}
		
		if (validCount < 1) return -1;
		if (total < 1) return -1;

		int rand = new Random().nextInt(total);
		int acc = 0;
		for (int j = 0; j < validCount; j++) {
			int actualIndex = validIndices[j];
			acc += m_iCrossRate[actualIndex];
			if (rand < acc)
				return actualIndex;
		}
		return -1; 
	}
	
	int m_iCrossID = -1;
	/**
	 * Stores a fresh pick in m_iCrossID for showCross and returns 0, or returns -1 when both
	 * display flags are 0 or no entry can be picked.
	 */
	public int GetCrossCursor(int _id)
	{
		if (m_iCrossDsp == 0 && m_iCrossDspReopen == 0)
			return -1;
			
		m_iCrossID = GetCrossIDByRate();
		if (m_iCrossID < 0)
			return -1;
		
		return 0;
	}
	
	/**
	 * Needs m_iCrossID from GetCrossCursor; the bounds checks keep makePopupView from indexing the
	 * arrays out of range.
	 */
	public void showCross() {
		if (m_iTotalCross == 0)
			return;
		
		if (m_iCrossID < 0)
			return;
		
		if (m_iCrossID >= m_iTotalCross)
			return;
		
		if (!NetworkStatus.isConnected())
			return;

		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				makePopupView();
			}
		});
	}
	boolean m_bCrossCancel = true;
	boolean m_bLoadCross = false;

	/**
	 * Runs on the UI thread. The popup is focusable and fills the screen (-1 is MATCH_PARENT for
	 * both sizes); the image's touch handler and the Glide listener share m_bLoadCross.
	 */
	private void makePopupView()
	{
		String imgUrl = m_sCrossAppID[m_iCrossID];

		LayoutInflater inflater = (LayoutInflater) m_Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflate the custom layout/view
		LinearLayout layout = (LinearLayout) inflater.inflate(com.braterix.gostop_basic.R.layout.cross_portrait, null);
		View layout_view = (View)layout.findViewById(com.braterix.gostop_basic.R.id.linear_layout);

		m_popupWindow = new PopupWindow(layout_view, -1, -1, true);

		View rootview = m_Activity.findViewById(android.R.id.content).getRootView();
		m_popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
		m_bCrossCancel = true;
		m_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	   
		
		ImageButton image_top = (ImageButton) layout.findViewById(com.braterix.gostop_basic.R.id.image_top);
		image_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_popupWindow.dismiss();
			}
		});
	   
		ImageButton image = (ImageButton) layout.findViewById(com.braterix.gostop_basic.R.id.image);
		image.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					ImageView view = (ImageView) v;
					// 이미지뷰의 매트릭스 변환 배열을 얻는다. 
					Matrix matrix = view.getImageMatrix();
					float[] matrixValues = new float[9];
					matrix.getValues( matrixValues );
					
					float translateX= matrixValues[Matrix.MTRANS_X];
					float translateY= matrixValues[Matrix.MTRANS_Y];
					float scaleX= matrixValues[Matrix.MSCALE_X];
					
					Drawable d = view.getDrawable();
					if ( d == null ) { return false; }
					int imageX = d.getIntrinsicWidth();
					int imageY = d.getIntrinsicHeight();
					
					// 화면에 그려진 이미지 크기 (가로 스케일 기준)
					float fViewImageWidth = imageX * scaleX;
					float fViewImageHeight = imageY * scaleX;

					// 사용자가 터치한 위치
					float fTouchPointX = event.getX() - translateX;
					// Only presses within 10–90% of the drawn width and 85–98% of the drawn height
					// count. Example: a 1000×1500 drawable at scaleX 0.5 is drawn 500×750; with
					// translation (20, 0), a touch at (270, 680) becomes (250, 680), which lies
					// inside 50–450 and 637.5–735.
					float fTouchPointY = event.getY() - translateY;
					
					// 이미지 하단 버튼 영역 안을 터치했는지 확인
					if (fTouchPointX > fViewImageWidth*0.1f  && fTouchPointX < fViewImageWidth*0.9f)
					{
					}
					else
						return false;
												
					if (fTouchPointY > fViewImageHeight*0.85f  && fTouchPointY < fViewImageHeight*0.98f)
					{
					}
					else
						return false;
					
					// The link opens only once Glide has delivered the image; before that, a press
					// just closes the popup. The link is read before dismissing, and the browser
					// call runs 100 ms later on the main thread. Returning true consumes the
					// press.
					if (m_bLoadCross)
					{
						m_bCrossCancel = false;                    	
						String sLink = m_sCrossLink[m_iCrossID];
						m_popupWindow.dismiss();
						new Handler(Looper.getMainLooper()).postDelayed(() -> {
							U.GetInstance().CallWebBrowser(sLink);
						}, 100);
					}
					else {
						m_popupWindow.dismiss();
					}
					return true;
				}
				return false;
			}
		});
		
		// A failed load clears m_bLoadCross and closes the popup. Returning false from both
		// callbacks lets Glide carry on with its normal handling, so the loaded image is still set
		// into the button.
		Glide
		.with(m_Activity)	
		.load(주소(sCrossImgUrl)+imgUrl)
		.placeholder(com.braterix.gostop_basic.R.drawable.loading)
		.listener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) 
			{
				//크로스 닫음 
				m_bLoadCross = false;
				m_popupWindow.dismiss();
				return false;
			}
			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) 
			{
				//로딩 성공
				m_bLoadCross = true;
				return false;
			}
		}).into(image); 

		// Called after showAtLocation, because updateViewLayout needs the popup's window view to
		// be attached already.
		dimBehind(m_popupWindow);
	}

	/**
	 * Darkens what lies behind the popup by changing its window's layout params. With no
	 * background set, the content view's parent is taken; with one, there is an extra wrapper, so
	 * the code goes up one more level. A dimAmount of 0.7 is on the 0–1 scale, where 1 is fully
	 * dark.
	 */
	private static void dimBehind(PopupWindow popupWindow) 
	{
		View container;
		if (popupWindow.getBackground() == null) 
		{
			container = (View) popupWindow.getContentView().getParent();
		} 
		else 
		{
			container = (View) popupWindow.getContentView().getParent().getParent();
		}
		Context context = popupWindow.getContentView().getContext();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
		// FLAG_DIM_BEHIND is added to the window's own flags.
		p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		p.dimAmount = 0.7f;
		wm.updateViewLayout(container, p);
	}
		
	/**
	 * The single button has no listener, so pressing it only closes the dialog; the fields are
	 * read when the Runnable runs.
	 */
	private void ShowDialog1()
	{
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() 
			{
				new AlertDialog.Builder(m_Activity)
						.setTitle(제목)
						.setMessage(내용)
						.setPositiveButton(버튼1, null)
						.show();
			}
		});
	}

	/**
	 * The positive button shows 버튼2 and opens 버튼2링크 in a browser; the negative one shows 버튼1 and
	 * only closes.
	 */
	private void ShowDialog2()
	{
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() 
			{
				new AlertDialog.Builder(m_Activity)
                        .setTitle(제목)
                        .setMessage(내용)
                        .setPositiveButton(버튼2, new DialogInterface.OnClickListener() 
						{
                            @Override
                            public void onClick(DialogInterface dialog, int which) 
							{
								U.GetInstance().CallWebBrowser(버튼2링크);
                            }
                        })
                        .setNegativeButton(버튼1, new DialogInterface.OnClickListener() 
						{
                            @Override
                            public void onClick(DialogInterface dialog, int which) 
							{
								// ignore, just dismiss
                            }
                        })
                        .show();
			}
		});
	}
    
	/**
	 * Stays 0 until the notice reply's {Ad} tag parses.
	 */
	public int GetMediation()
	{
		return m_iAdMediation;
	}
	
	public int GetReview()
	{
		return m_iReviewDsp;
	}
		
    /**
     * Returns true when _value lies outside the inclusive range, e.g. (2, 0, 1) is true and (1, 1,
     * 2) is false.
     */
    private boolean IntValueErrorCheck(int _value, int _valueMin, int _valueMax)
    {
        if (_value < _valueMin || _value > _valueMax)
            return true;	//잘못됨
        return false;
    }
	
	/**
	 * Returns -1 in every case; the current pick is held in m_iCrossID.
	 */
	public int GetCrossID()
	{
		return -1;
	}
}
