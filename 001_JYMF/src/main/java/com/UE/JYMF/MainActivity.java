/*
 * Bridges a Unity game to an account and payment SDK, a share and screenshot SDK, a push service
 * and Android device services, all through static methods called from Unity. Replies go back
 * through UnityPlayer.UnitySendMessage to the scene object named in SDKMan, using method names
 * such as LoginSuccessCallBack or ScreenShot. onCreate must run first, because it stores activity
 * and context, which almost every static method uses. The lifecycle overrides forward each event
 * to the SDKs. The brightness fields are shared: onCreate and onResume save the user's setting,
 * SetLowBrightness overrides it, and RecoverBrightness and onDestroy restore it.
 */
package com.UE.JYMF;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.UnionSDKListener;
import com.lt.outinterface.InitListener;
import com.lt.outinterface.LtsSdkInterface;
import com.lt.outinterface.ShareListener;
import com.lt.outinterface.ShotListener;
import com.lt.shot.LtsSystemShotScreenListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.yunva.im.sdk.lib.YvLoginInit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class MainActivity extends UnityPlayerActivity {
	static Activity activity;
	static Context context;
	/**
	 * Target object for every UnitySendMessage call here; SDKSetReceiverName can replace it before
	 * callbacks arrive.
	 */
	static String SDKMan="SDKMan";//Unity场景脚本名
	static String appname="新剑与魔法";//游戏名称
	public static String Msg="";//更新显示提示文本
	/**
	 * Set only by the init callback: true on code 1, false on any other code; SDKInit checks it to
	 * skip re-initialising.
	 */
	public static boolean InitSucced=false;
	/**
	 * User's brightness as last saved by onCreate or onResume, written back by RecoverBrightness;
	 * stays 255 until a read succeeds.
	 */
	private static  int ScreenBrightness=255;
	/**
	 * Next notification id for LocalNotify; it is static, so it restarts at 0 in each new process.
	 */
	private static int ID=0;
	/**
	 * Filled only by CopyTextToClipboard on newer APIs, and GetTextFromClipboard reads nothing
	 * while it is null.
	 */
	private static ClipboardManager clipboard=null;
	private static boolean IsAutoScreen_Brightness=false;//是否是跟随系统的屏幕亮度
	private static boolean IsLowBrightness=false;//SetLowBrightness生效中，RecoverBrightness前
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// These must be set before SDKInit, which passes activity to the SDK.
		activity=this;
	    context=this;
	    //电量
		try{
			// Any exception in this block skips every later step, so a failed receiver
			// registration also skips SDK, push and brightness setup.
			registerReceiver(mReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
			// Voice SDK setup runs before SDKInit, in the same try block, so a failure here also
			// skips SDKInit.
			YvLoginInit.initApplicationOnCreate(this, "YOUR_YUNVA_APP_ID");
		    SDKInit();
		    JPushInterface.init(this);
		    //亮度
		   
		    if(Settings.System.getInt(getContentResolver(),
		                Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
			   {
		    	IsAutoScreen_Brightness=true;
			   }
		    // Reading with a default cannot throw, so 255 is used when the setting is absent.
		    ScreenBrightness= Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
			
		}
		catch(Exception e)
		{
			Log.e("UE-Java-MainActivity onCreate", e.toString());
		}
	}
	//强制结束游戏进程
	public static void QuitUnity()
	{
		Log.e("UE-Java-QuitUnity","begin ");
		// The process is killed first; finish and exit follow in case the kill returns.
		android.os.Process.killProcess(android.os.Process.myPid()); 
		activity.finish();
		System.exit(0);
		Log.e("UE-Java-QuitUnity","end ");
	}
	 // 关闭电池广播
    public void UnRegisterReceiver(){
    	 // Call only while mReceiver is registered, since unregisterReceiver throws
    	 // IllegalArgumentException otherwise. Clearing it keeps onDestroy from unregistering it again.
    	 unregisterReceiver(mReceiver);
    	 mReceiver=null;
    }
    // 广播接收者
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
       @Override
       public void onReceive(Context context, Intent intent) {
          // Both extras default to -1, so an intent without them sends -1/-1, which is "1.0", to
          // Unity.
          int level = intent.getIntExtra("level", -1);
          int maxlevel = intent.getIntExtra("scale", -1);
          // Each battery broadcast goes straight to Unity as a ratio through SendBatterLevel.
          SendBatterLevel(level,maxlevel);
       }
    };
    public static void SDKSetReceiverName(String name)
    {
    	SDKMan=name;//Unity场景脚本名
    }
    //初始化--------------------------------------
    public static void SDKInit()
    {
		// A second call made before the init callback arrives, or after a failed init, initialises
		// again and registers a new listener.
		if(InitSucced==false)
		{
			Log.e("UE-Java-SDKInit","begin SDKInit!");
			LTUnionSDK.getInstance().LTUnionSDKInit(activity);
		
				//sdk回调
			LTUnionSDK.getInstance().LTUnionSDKListener(new UnionSDKListener() {
					
					@Override
					public void LTUnionSDKPayCallBack(int resultCode, String msg) {
						// A null message becomes empty, so the null checks below always pass and
						// Unity gets a string.
						if(msg == null) {
							msg = "";
						}
						
						switch (resultCode) {
						// Only code 11 counts as a successful payment; 12 and 13 report failure,
						// and any other code is dropped without a message to Unity.
						case 11://支付成功
							Log.e("LTUnionSDKPayCallBack","支付成功:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"PaySuccessCallBack",msg);
							}
							break;
						case 12:
						case 13:// 支付失敗
							Log.e("LTUnionSDKPayCallBack","支付失败:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"PayFailCallBack",msg);
							}
							break;
						default:
								break;
						}
					}
					
					@Override
					public void LTUnionSDKLoginCallBack(int resultCode, String msg, LTEntity lTEntity) {

						switch (resultCode) {
						// Success sends "uid,token,channelid,gameid" as one comma-joined string;
						// for example uid 1001, token abc, channel 7 and game 3 give
						// "1001,abc,7,3".
						case 4:// 登入成功
							Log.e("LTUnionSDKLoginCallBack","登录成功 :"+msg+" userID="+lTEntity.getUid());
							String rolemsg="";
							rolemsg+=lTEntity.getUid()+",";
						
							rolemsg+=lTEntity.getToken()+",";
						
							rolemsg+=lTEntity.getChannelid()+",";
						
							rolemsg+=lTEntity.getGameid();
						
							//回调unity
							UnityPlayer.UnitySendMessage(SDKMan,"LoginSuccessCallBack",rolemsg);
							
							break;
						case 5:
						case 6:
						// Here msg is not replaced when null, so a failure with a null msg is
						// logged but never sent to Unity.
						case 7://登入失败
							Log.e("LTUnionSDKLoginCallBack","登录失败:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"LoginFailCallBack",msg);
							}
							break;
						default:
							// Codes other than 4 to 7 are only logged and Unity is not told.
							Log.e("LTUnionSDKLoginCallBack","登录失败code非法:"+msg);
							break;
						}
					}
					
					@Override
					public void LTUnionSDKLogoutCallBack(int resultCode, String msg) {
						if(msg == null) {
							msg = "";
						}
						switch (resultCode) {
						// Code 9 is a successful logout and code 10 a failed one; other codes are
						// ignored.
						case 9:// 登出帐号成功
							Log.e("LTUnionSDKLogoutCallBack","退出账户成功:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"LogoutSuccessCallBack",msg);
							}
							break;
						case 10:// 登出帐号失败
							Log.e("LTUnionSDKLogoutCallBack","退出账户失败:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"LogoutFailCallBack",msg);
							}
							break;
						default:
								break;
						}
					}
					@Override
					public void LTUnionSDKInitCallBack(int resultCode, String msg) {
						if(msg == null) {
							msg = "";
						}

						switch (resultCode) {
						// Only code 1 counts as success; the flag read by IsInitSucced and SDKInit
						// changes here.
						case 1:
							InitSucced=true;
							Log.e("LTUnionSDKInitCallBack", "LTUnionSDKInitCallBack ok:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"InitSuccessCallBack",msg);
							}
							break;
						default:
							Log.e("LTUnionSDKInitCallBack", "LTUnionSDKInitCallBack error:"+msg);
							InitSucced=false;
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"InitFailCallBack",msg);
							}
							break;
						}
					}

					
					
					@Override
					public void LTUnionSDKExitgameCallBack(int resultCode, String msg) {
						if(msg == null) {
							msg = "";
						}
						switch (resultCode) {
						// Code 14 is a successful exit and code 15 a failed one; other codes are
						// ignored.
						case 14:// 退出游戏成功
							Log.e("LTUnionSDKExitgameCallBack","退出游戏成功:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"ExitGameSuccessCallBack",msg);
							}
							break;
						case 15:// 退出游戏失败
							Log.e("LTUnionSDKExitgameCallBack","退出游戏失败:"+msg);
							if(msg!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"ExitGameFailCallBack",msg);
							}
							break;
						default:
							break;
					     }
					}

				});
		
		}
	}
	//分享初始化--------------------------------------
	public static void ShareInit()
	{
		// The share SDK is initialised on the UI thread; the result comes back through the
		// listener, not a return value.
		activity.runOnUiThread(new Runnable()
		{
			 
            @Override
            public void run()
            {
            	Log.e("UE-Java-ShareInit","start");
            	LtsSdkInterface.getInstance().init(activity, new InitListener() { 
            	    @Override
            	    public void complete(int code, String msg) {
            	    	Log.e("ShareInit","succed:"+code+" msg: "+msg);
						
						if(msg==null)
						{
							msg="";
						}
						// Success is reported whatever the code value is, and then screenshot
						// listening starts.
						UnityPlayer.UnitySendMessage(SDKMan,"ShareInitSuccessCallBack",msg);
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// After a successful share init, system screenshots are watched,
								// and each good one is sent to Unity as a path under ScreenShot.
								LtsSdkInterface.getInstance().startShotListen(activity,new LtsSystemShotScreenListener.OnScreenShotListener() {
									@Override
									public void onSuccess(int code,String message,String imagePath)
									{
										Log.e("UE-SDKSystemShotScreen:", imagePath);
										// Only code 0 with a non-null path reaches Unity; other
										// results are just logged.
										if(code==0 && imagePath!=null)
										{
											//回调unity
											UnityPlayer.UnitySendMessage(SDKMan,"ScreenShot",imagePath);
										}	
										else{
											Log.e("UE-SDKSystemShotScreen", "imagePath有问题！！！！！！");
										}


									}

									@Override
									public void onError(int code, String message) {
										if (code==-1){
											Log.e("UE-SystemShotScreen Error:", "SystemShotScreen Error code :-1");
										}else{
											Log.e("UE-SystemShotScreen Error ! -1:", "SystemShotScreen Error code : !-1");
										}

									}

								});
							}
						});


					}

					@Override
					public void fail(int code, String msg) {
						Log.e("ShareInit","fail:"+code+" msg: "+msg);
						if(msg==null)
						{
							msg="";
						}
						// On failure, Unity gets ShareInitFailCallBack and no screenshot listening
						// starts.
						UnityPlayer.UnitySendMessage(SDKMan,"ShareInitFailCallBack",msg);
					}
            	});

            }
		});
	}
 
	// 初始化-----------------------------------------
	//初始化是否成功
	public static boolean  IsInitSucced()
	{
		return InitSucced;
	}
	//获取sdk的gameid
	public static String GetGameID()
	{
		
		String gameid=UnionSDKInterface.getInstance().getGameID();
		// A null game id is returned as an empty string so the caller always gets text.
		if(gameid==null)
		{
			gameid="";
		}
		Log.e("UE-Java-GetGameID","ok: "+gameid);
		return gameid;
				
	}
	//获取渠道id
	public static String GetChannelID()
	{
		// Unlike GetGameID, the channel value is returned as the SDK gives it, including null.
		return UnionSDKInterface.getInstance().getCurrChannel();
				
	}
	// 上报数据-----------------------------------------
	//上报数据点 type是实数据提交类型，extent是json字符串格式扩后数据
	public static void SDKDataBreakPoint(String type,String extention)
	{
		// Both arguments must be non-null; otherwise nothing is reported and only an error is
		// logged.
		if(type!=null && extention!=null)
		{
			Log.e("UE-Java-SDKDataBreakPoint","type :"+type+" extent="+extention);
			try 
			{
				// getBytes uses the platform default charset, which is UTF-8 on Android, so
				// decoding as UTF-8 gives back the same text.
				LTUnionSDK.getInstance().LTUnionSDKDataBreakpoint(new String(type.getBytes(),"UTF-8"), new String(extention.getBytes(),"UTF-8"));
			} catch (Exception e1) {
				Log.e("UE-Java-SDKDataBreakPoint exception", e1.toString());
			}
		}
		else
		{
			Log.e("UE-Java-SDKDataBreakPoint","error type is null or extention is null");
		}
	}
	
    // 登录-----------------------------------------
    //显示登录界面，回调数据在SDKInit（）里面，回调函数LoginSuccessCallBack
	public static void SDKLogin()
	{
		Log.e("UE-Java-SDKLogin","succed");
		// Only opens the login view; the result arrives later through LTUnionSDKLoginCallBack in
		// SDKInit.
		LTUnionSDK.getInstance().LTUnionSDKShowLoginView();
		
	  
	}
	
	//商户角色信息打点，type实数据提交类型  
	//playid 角色id ,
    //rolename 角色名， 
    //rolelevel 角色等级， 
    //viplevel vip等级， 
    //serverid 服务器id
    //laborunion 公会 
    //servername 服务器名
    //rolecreatetime 创角时间 
    //rolelevelmtime 角色等级时间
	public static void SDKRoleInfo(String type,String playid,String rolename,String rolelevel,String viplevel,String serverid,String laborunion,String servername,String rolecreatetime,String rolelevelmtime)
	{
		Log.e("UE-Java-SDKRoleInfo",
				"type :"+type+" playid:"+playid
				+" rolename:"+rolename
				+" rolelevel:"+rolelevel
				+ " viplevel:"+viplevel +
				" serverid:"+serverid +
				" laborunion:"+laborunion +
				" servername:"+servername +
				" rolecreatetime:"+rolecreatetime +
				" rolelevelmtime:"+rolelevelmtime
				
				);
		
		// A null argument to any re-encoded field throws inside this try, so the role report is
		// logged as an exception and not sent.
		try {
			// Only the name, server name and the two time fields are re-encoded; the other fields
			// are passed as given.
			RoleInfo mRoleInfo = new RoleInfo();//必传参数的初始换
			mRoleInfo.setSendtype(type);    //实数据提交类型  
			mRoleInfo.setPlayerid(playid);      //角色id
			mRoleInfo.setRolename(new String(rolename.getBytes(),"UTF-8"));      //角色名
			mRoleInfo.setRolelevel(rolelevel);     //角色等级
			mRoleInfo.setViplevel(viplevel);       //vip等级
			mRoleInfo.setServerid(serverid);       //服务器id
			mRoleInfo.setLaborunion(laborunion);   //公会
			mRoleInfo.setServername(new String(servername.getBytes(),"UTF-8"));   //服务器名
			mRoleInfo.setRoleCreateTime(new String(rolecreatetime.getBytes(),"UTF-8")); //角色创建时间
			mRoleInfo.setRoleLevelMTime(new String(rolelevelmtime.getBytes(),"UTF-8")); //角色等级修改时间
			LTUnionSDK.getInstance().LTUnionSDKRoleInfo(mRoleInfo);
		} catch (Exception e1) {
			Log.e("UE-Java-SDKRoleInfo exception", e1.toString());
		}
		
	}
	// 支付-----------------------------------------
	//商户信息打点，拉起支付，调用支付sdk接口 
	//productid 商品id  
	//productname 商品名称 
	//productdesc  商品描述 
	//price 商品价格 
	//coinnum  单位虚拟币数量 
	//buynum 购买数量 
	//currency 游戏币名称 
	//rate 游戏币比率 
	//extension 扩展数据
	public static void SDKPay(String productid,String productname,String productdesc,String price,String coinNum,String buyNum,String currency,String rate,String extension)
	{
		Log.e("UE-Java-SDKPay",
				"productid :"+productid+" productname:"+productname
				+" productdesc:"+productdesc
				+" price:"+price
				+ " coinNum:"+coinNum +
				" buyNum:"+buyNum +
				" currency:"+currency +
				" rate:"+rate +
				" extension:"+extension
				);
		// A null productname, currency or extension throws here, so no payment starts; the outcome
		// of a started payment comes back through LTUnionSDKPayCallBack.
		try {
			LTProduct pi =new LTProduct();//必传参数的初始换
			pi.setProductId(productid);//商品ID
			pi.setProductName(new String(productname.getBytes(),"UTF-8"));//商品名称
			pi.setProductDesc(productdesc);//商品描述
			pi.setPrice(price);//商品价格
			pi.setCoinNum(coinNum);//单位虚拟币数量
			pi.setBuyNum(buyNum);//购买数量
			pi.setCurrency(new String(currency.getBytes(),"UTF-8"));//游戏币名称
			pi.setRate(rate);//游戏币比率
			pi.setExtension(new String(extension.getBytes(),"UTF-8"));//扩展数据
			LTUnionSDK.getInstance().LTUnionSDKPay(pi);
		} catch (Exception e1) {
			Log.e("UE-Java-SDKPay exception", e1.toString());
		}

	}
	// 帐号中心-----------------------------------------
	//显示帐号中心
	public static void PlatformAccountCenter()
	{
		LTUnionSDK.getInstance().LTUnionSDKShowUserCenter();
	}
	// 退出-----------------------------------------
	//退出，回调函数LogoutSuccessCallBack
	public static void SDKLogout()
	{
		Log.e("UE-Java-SDKLogout", "ok");
		LTUnionSDK.getInstance().LTUnionSDKLogout();
	}

	public static void SDKShowWindowManager(boolean isShow) {
		// Passes the flag unchanged to the SDK's show-window call.
		LTUnionSDK.getInstance().LTUnionSDKShowWindowManager(isShow);
	}
    // 退出游戏-----------------------------------------
	//是否支持退出游戏
	public static boolean ISSDKExitGame()
	{
		// Same check that SDKExitGame uses to choose between the SDK exit view and an immediate
		// failure callback.
		return LTUnionSDK.getInstance().LTUnionSDKIsLTExitGame();
	}
	//退出游戏，回调函数ExitGameSuccessCallBack，不支持时回调ExitGameFailCallBack
	public static void SDKExitGame()
	{
		// When the SDK has no exit view, Unity gets ExitGameFailCallBack with an empty string at
		// once; no SDK callback follows.
		if(LTUnionSDK.getInstance().LTUnionSDKIsLTExitGame())
		{
			LTUnionSDK.getInstance().LTUnionSDKShowExitgame();
		}
		else
		{
			UnityPlayer.UnitySendMessage(SDKMan,"ExitGameFailCallBack","");
		}
	}
	// 分享-----------------------------------------
	//是否支持分享，支持的话，就掉用SDKShare进行分享
	public static boolean SDKIsSupportShare()
	{
		Log.e("UE-Java-SDKIsSupportShare", "share:"+LtsSdkInterface.getInstance().isSupportShare());
		// The support check is queried twice, once for the log and once for the result.
		return LtsSdkInterface.getInstance().isSupportShare();
	}
	//直接掉用分享，回调函数ShareSuccessCallBack
	public static void SDKShare(final String title,final String summary,final String imageurl)
	{
		// Sharing runs on the UI thread; exactly one of the three listener methods reports the
		// outcome to Unity.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e("UE-Java-SDKShare","title:"+title+" summary:"+summary+" imageurl:"+imageurl);
				try {
					// Three fixed ids come first, then the title, summary and image URL from
					// Unity.
					LtsSdkInterface.getInstance().SharePool("YOUR_SHARE_APP_ID","YOUR_SHARE_ID_2","YOUR_SHARE_ID_3",title, summary, imageurl, new ShareListener() {
						@Override
						public void fail(int code,String result) {
							Log.e("UE-Java-SDKShare","SDKShare失败:"+result);
							// Null results become empty so each of the three callbacks always
							// reaches Unity.
							if(result==null)
							{
								result="";
							}
							if(result!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"ShareFailCallBack",result);
							}
						}

						@Override
						public void complete(int code,String result) {
							Log.e("UE-Java-SDKShare","SDKShare成功:"+result);
							if(result==null)
							{
								result="";
							}
							if(result!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"ShareSuccessCallBack",result);
							}
						}
						@Override
						public void cancle(int code,String result) {
							Log.e("UE-Java-SDKShare","SDKShare取消:"+result);
							if(result==null)
							{
								result="";
							}
							if(result!=null)
							{
								UnityPlayer.UnitySendMessage(SDKMan,"ShareCancelCallBack",result);
							}
						}
					});
				}catch (Exception e)
				{
					Log.e("UE-Java-SDKShare", " exception: " + e.toString());
				}
			}
		});
	}
	// 游戏截图----------------------------------------
    // 采用接入SDK的截屏方式
	public static void SDKShotScreen()
	{
		// Only complete with ret 0 reaches Unity, as the saved file path, once it is written. fail
		// and the asynchronous-path complete do nothing.
		LtsSdkInterface.getInstance().shotScreen(activity, new ShotListener() {

			//回调失败
			public void fail(int ret,String result) {

			}
			//回调成功，返回Bitmap，保存后把图片路径发给Unity
			public void complete(Bitmap bitmap,int ret,String result) {
				if(ret==0)
				{
					// saveImageToGallery returns null when the file write fails, and then Unity is
					// not called.
					String path=saveImageToGallery(context,bitmap);
					//回调unity
					if(path!=null)
					{
						UnityPlayer.UnitySendMessage(SDKMan,"ScreenShot",path);
					}
				}
			}
			//回调异步截图路径
			public void complete(int ret,String result) {
				
			}
			});
	}
	public static void SDKIsSystemShotScreen(){
		// Registers the same screenshot listener as ShareInit, but directly on the calling thread
		// and without waiting for share init.
		LtsSdkInterface.getInstance().startShotListen(activity,new LtsSystemShotScreenListener.OnScreenShotListener() {
			@Override
			public void onSuccess(int code,String message,String imagePath)
			{
				Log.e("UE-SDKSystemShotScreen:", imagePath);
				if(code==0 && imagePath!=null)
				{
					//回调unity
					UnityPlayer.UnitySendMessage(SDKMan,"ScreenShot",imagePath);
				}
				else{
					Log.e("UE-SDKSystemShotScreen", "imagePath有问题！！！！！！");
				}


			}

			@Override
			public void onError(int code, String message) {
				if (code==-1){
					Log.e("UE-SystemShotScreen Error:", "SystemShotScreen Error code :-1");
				}else{
					Log.e("UE-SystemShotScreen Error ! -1:", "SystemShotScreen Error code : !-1");
				}

			}

		});
	}
	//保存截图到存储和相册，返回图片路径
	public static String saveImageToGallery(Context context, Bitmap bmp) {
		// The empty child name puts the image in the root of external storage.
		File appDir = new File(Environment.getExternalStorageDirectory(), "");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		// The file name is the current time in milliseconds, e.g. 1700000000000.png, so two saves
		// in the same millisecond overwrite each other.
		String fileName = System.currentTimeMillis() + ".png";
		File file = new File(appDir, fileName);
		// A failed write is printed, and null is returned.
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// PNG compression is lossless, so the quality value 100 has no effect on it.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
       
		try{
			// Failing to add the image to the media gallery is only printed; the saved path is
			// still returned.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		}catch (FileNotFoundException e){
			e.printStackTrace();
		}
		try {
			// Asks the media scanner to index the new file so that gallery apps list it.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + file.getAbsolutePath())));
			Log.e("saveImage:", "file的值：：：file://" + file.getAbsolutePath());
		} catch (Exception e) {

		}
		return file.getAbsolutePath();
	}
	//--------------------------------------以下是android 变化
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Both SDKs see each activity result before the Unity activity handles it.
		UnionSDKInterface.getInstance().onActivityResult(requestCode, resultCode, data);
		LtsSdkInterface.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onPause() {
		
		UnionSDKInterface.getInstance().onPause();
		// Each pause is passed to the account SDK and the push service before the superclass
		// handles it.
		JPushInterface.onPause(activity);
		super.onPause();
	}
	
	@Override
	protected void onStart() {
		
		// The account SDK gets the start event before the superclass handles it.
		UnionSDKInterface.getInstance().onStart();
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		
		// Re-read on every resume, so RecoverBrightness restores the user's setting as of the last
		// resume, unless the game's low brightness is in effect: then the saved setting is kept.
		// The default keeps this from throwing.
		if(!IsLowBrightness)
		{
			ScreenBrightness= Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
			try {
				if(Settings.System.getInt(getContentResolver(),
			                Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
				   {
			    	 IsAutoScreen_Brightness=true;
				   }
				else
				{
					IsAutoScreen_Brightness=false;
				}
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}
		// The superclass resumes first, then the SDK and the push service are told.
		super.onResume();
		UnionSDKInterface.getInstance().onResume();
		JPushInterface.onResume(activity);
	}
	
	@Override
	protected void onNewIntent(Intent newIntent) {
		
		// The new intent goes to the account SDK before the superclass handles it.
		UnionSDKInterface.getInstance().onNewIntent(newIntent);
		super.onNewIntent(newIntent);
	}
	
	@Override
	protected void onStop() {
		Log.e("UE-Java-onStop", "start: ");
		// Both SDKs are told about the stop before the superclass handles it.
		LtsSdkInterface.getInstance().onStop();
		UnionSDKInterface.getInstance().onStop();
		super.onStop();
		Log.e("UE-Java-onStop", "end: ");
	}

	@Override
	protected void onDestroy() {
		Log.e("UE-Java-onDestroy", "start: ");
		
		
		// The account SDK is told about destruction before cleanup starts.
		UnionSDKInterface.getInstance().onDestroy();
		// UnRegisterReceiver sets mReceiver to null, so this check keeps the receiver from being
		// unregistered twice.
		if(mReceiver!=null)
		{
			unregisterReceiver(mReceiver);
		}
		//恢复原亮度
		if(IsAutoScreen_Brightness)
		{
			Settings.System.putInt(getContentResolver(),   
					Settings.System.SCREEN_BRIGHTNESS_MODE,   Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		}
        
		super.onDestroy();

		Log.e("UE-Java-onDestroy", "end: ");
		
	}
	
	@Override
	protected void onRestart() {
		
		// The account SDK gets the restart event before the superclass handles it.
		UnionSDKInterface.getInstance().onRestart();
		super.onRestart();
	}
	
	@Override
	public void onBackPressed() {
		
		// The back press goes to the SDK and then also to the superclass, which runs its default
		// back handling.
		UnionSDKInterface.getInstance().onBackPressed();
		super.onBackPressed();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
		// The SDK adds its own state to the bundle before the superclass saves its state.
		UnionSDKInterface.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// The new configuration goes to the SDK before the superclass handles it.
		UnionSDKInterface.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// sdk所需权限回调
		LtsSdkInterface.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

		// The share SDK sees the permission results before the superclass does.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	// 获取设备型号
	public static String GetDeviceName()
	{
		// Starts empty, so an exception during re-encoding returns "".
		String devicename="";
		try
		{
			// The model name from Build, re-encoded like the other strings sent to Unity.
			devicename=android.os.Build.MODEL;
			devicename = new String(devicename.getBytes(),"UTF-8");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return devicename;
	}
	//操作系统
	public static String GetSystemVersion()
	{
		// Starts empty, so an exception during re-encoding returns "".
		String systemversion="";
		try
		{
			// The Android release string from Build, such as "10".
			systemversion=android.os.Build.VERSION.RELEASE;
			systemversion = new String(systemversion.getBytes(),"UTF-8");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return systemversion;
	}
	//mac地址，大写加：的格式，取第一个有硬件地址的网卡
	public static String GetMacAddress()
	{
		  String macAddress ="";
	      
	      try
	      {
			  // Interfaces are scanned in the order the system lists them, and the first one with
			  // a hardware address wins.
			  Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			  while (interfaces.hasMoreElements())
			  {
				  NetworkInterface iF = interfaces.nextElement();
	  
				  byte[] addr = iF.getHardwareAddress();
				  // Interfaces without a hardware address, such as loopback, are skipped.
				  if (addr == null || addr.length == 0)
				  {
					  continue;
				  }
  
				  StringBuilder buf = new StringBuilder();
				  for (byte b : addr)
				  {
				      // Each byte becomes two upper-case hex digits followed by a colon; six bytes
				      // give 18 characters before the trailing colon is removed, leaving 17.
				      buf.append(String.format("%02X:", b));
				  }
				  if (buf.length() > 0)
				  {
				      buf.deleteCharAt(buf.length() - 1);
				  }
				  macAddress = new String(buf.toString().getBytes("UTF-8"));
				  return macAddress;
			  }
	      }
	      catch (Exception e)
	      {
			  e.printStackTrace();
	      }   
	      finally
	      {
			  // Runs on every path, so the returned value, even "", is always logged.
			  Log.e("UE-Java-GetMacAddress","GetMacAddress wifiinfo: "+macAddress);
		  }

	      // Reached when no interface has a hardware address or an exception occurs; the result is
	      // then "".
	      return macAddress;
	}
	//获取当前cpu频率
	public static int  GetCurCpuFreq()
	{
		// The CPU queries below all delegate to UECPUTools and return its values unchanged.
		return UECPUTools.GetCurCpuFreq();
	}
	//获取最大cpu频率
	public static int GetMaxCpuFreq(){
		return UECPUTools.GetMaxCpuFreq();
	}
	//获取最小cpu频率
	public static int GetMinCpuFreq(){
		return UECPUTools.GetMinCpuFreq();
	}
	//获取cpu的型号
	public static String GetCurCpuName(){
		return UECPUTools.GetCpuName();
	}
	

    //获取系统剩余内存大小，单位KB

    public static long GetUnUsedMemery(){
    	ActivityManager am = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
    	// availMem is in bytes; dividing by 1024 gives KB, for example 2147483648 bytes gives
    	// 2097152.
    	return mi.availMem/1024;
    }

    //获取系统总内存大小，单位KB，读取失败时返回1048576
    public static long GetTotalMemery(){
        // /proc/meminfo读出的内核信息进行解释
        String path = "/proc/meminfo";
        String content = null;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(path), 8192);
            String line;
            // Only the first line is read, which in /proc/meminfo is the MemTotal line.
            if ((line = br.readLine()) != null) {
                content = line;
            }
            int begin = content.indexOf(':');
            int end = content.indexOf('k');
            // The number sits between the colon and the 'k' of "kB"; "MemTotal:  3867648 kB" gives
            // "3867648".
            content = content.substring(begin + 1, end).trim();
            return Integer.parseInt(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br!=null){
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 1024*1024 KB is 1 GB, returned when reading the file fails.
        return 1024*1024;
    }
    //往Unity发送
 	public static void SendBatterLevel(int level,int maxlevel)
 	{
 		// A float ratio of level to scale, for example 45 of 100 gives "0.45".
 		String msg= Float.toString((float)level/maxlevel);
 		UnityPlayer.UnitySendMessage(SDKMan,"BatterCallBack",msg);
 	}
    //亮度钓节亮度值是1-255之间
 //动态改变屏幕亮度  
 	public static void SetLowBrightness(int brightness)
 	{
 		 	// Values of 1 or below are raised to 1, so 0 or a negative value sets the dimmest
 		 	// level and never turns the screen fully off.
 		 	if(brightness<=1)
 		 	{
 		 		brightness=1;
 		 	}
 	                  try {  
 	                                  
 	                          // Automatic mode is switched to manual first so the written
 	                          // brightness value takes effect.
 	                          if(android.provider.Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){  
 	                        	  android.provider.Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,   Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);    
 	                          }  
 	                      Log.e("SetLowBrightness", String.valueOf(brightness));
 	                      android.provider.Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,  brightness );  
 	                      // While this flag is set, onResume leaves ScreenBrightness alone, so the
 	                      // saved value is the user's and not the low one.
 	                      IsLowBrightness=true;
 	                  } catch (Exception e) {  
 	                         e.printStackTrace();  
 	                  }  
 	} 
 	
 	//恢复屏幕亮度
 	public static void RecoverBrightness()
 	{
 		    
 		    Log.e("RecoverBrightness", String.valueOf(ScreenBrightness));
 	        // Writes back the value saved by onCreate or onResume, and turns automatic mode back
 	        // on if it was on then.
 	        android.provider.Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,  ScreenBrightness );  
 	        if(IsAutoScreen_Brightness)
 	        {
 	        	android.provider.Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,   Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);    
 	        }
 	        // Clearing the flag lets the next onResume save the user's brightness again.
 	        IsLowBrightness=false;
 	} 
 	
	
/// name 推送关键字，title推送标题，message推送内容，time时间，repeat是否重复
    public static void LocalNotify(String name,String title,String message,int time,boolean repeat)
    {
    	Log.e("UE-Java-LocalNotify", "name :"+name+" title:"+title+" message:"+message+" time:"+time+" repeat:"+repeat);
    	// Each call schedules an alarm with a new id taken from ID, so calls never share an id:
    	// the first is 0 and the next 1.
    	if(repeat)
    	{
    		AlarmReceiver.startAlarm(name,title,message,time,ID++,repeat);
    	}
    	else{
    		AlarmReceiver.startAlarm(name,title,message,time,ID++,repeat);
    	}
    }
    
    //取消定时器
    public static void CancelLocalNotify()
    {
    	// Clears notifications through AlarmReceiver, using the activity as context.
    	AlarmReceiver.clearNotification(activity);
    }
    
    //停止推送
	public static void StopPush()
	{
		JPushInterface.stopPush(activity);
	}
	//恢复推送
	public static void ResumePush()
	{
		// Resumes only when the push service reports it as stopped; otherwise the call does
		// nothing.
		if(IsPushStopped())
		{
			JPushInterface.resumePush(activity);
		}
	}
	//是否推送停止
	public static boolean IsPushStopped()
	{
		return JPushInterface.isPushStopped(activity);
	}
    //拷贝文本
    public static void CopyTextToClipboard(String str)
	{
		Log.e("UE-Java-CopyTextToClipboard","str :"+str);
		try
		{
			// Prepares a Looper only when the calling thread has none, such as a thread started
			// outside Android.
			if(Looper.myLooper()==null)
			{
				Looper.prepare();
			}
			// Above API 11 the content ClipboardManager is used and kept in the static field;
			// older versions use the text ClipboardManager and leave the field null.
			if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB)
		    {
				clipboard=( android.content.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);  
				clipboard.setPrimaryClip(ClipData.newPlainText("data",str));//添加文本到队剪切板中
				Log.e("UE-Java-CopyTextToClipboard","android.content.ClipboardManager set str to primaryclip :"+str);
		    }
			else
			{
				android.text.ClipboardManager c = (android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
				c.setText(str);
				Log.e("UE-Java-CopyTextToClipboard","android.text.ClipboardManager str to primaryclip :"+str);
			}
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
		}
		
 	} 
	//从粘贴板上粘贴文本上来，只在CopyTextToClipboard取得剪切板后有效
	public static String GetTextFromClipboard()
	{
		String s="";
		// Reads only when a clip exists and is plain text; in every other case "" is returned.
		if(clipboard!=null && clipboard.hasPrimaryClip()==true && (clipboard.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN)))
		{

			// Get the first item from the clipboard
			ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

			// Gets the clipboard as text.
			s = item.getText().toString();	   
		}
		
		
		return s;
	}
	

	
}
