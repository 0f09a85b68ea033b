/*
 * Collects app-wide helpers behind one lazily created shared instance: splitting millisecond
 * durations, network fetches of files, images and text, private-storage files and a saved install
 * id, hashing, Korean-unit number formatting, and UI actions such as toasts, dialogs, share sheets
 * and activity launches. Methods that need a context or activity without taking one as a parameter
 * read it from AppManager, which must already hold it. The UI methods post their work to an
 * activity's UI thread, and the download and mail helpers can run on a new thread. The only
 * instance state, the progress dialog reference, links the show methods to HideProgressDialog.
 */
package com.ace.Assist;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import com.ace.Framework.NetworkStatus;
import com.ace.Manager.AppManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public final class U {
    static final int NOT = 0;
    static final int OLD_VER= 1;
    static final int NEW_VER = 2;

    /**
     * Filled lazily by GetInstance and cleared by Destroy. A later GetInstance then builds a fresh
     * instance, which holds no progress dialog reference.
     */
    private static U m_instance = null;

    /**
     * Shared by both ShowProgressDialog overloads and HideProgressDialog, and only set or cleared
     * inside runnables posted to the UI thread.
     */
    private ProgressDialog m_ProgressDlg;

    /**
     * Creates the instance on the first call and returns that same one until Destroy runs.
     */
    public static U GetInstance() {
        if (m_instance == null)
            m_instance = new U();
        return m_instance;
    }

    public void Destroy() {
        m_instance = null;
    }

    // TIME## 함수들 --------------------------------------------------------------------------------------------------
    public int GetHour(long Time) {
        // Time is a duration in milliseconds. This gives whole hours with no wrap at 24, so
        // 3,725,456 ms gives 1.
        return (int) ((Time / 1000 / 60) / 60);
    }

    public int GetMinuteL(long Time) {
        // Total whole minutes, not wrapped: 3,725,456 ms gives 62.
        return (int) ((Time / 1000) / 60);
    }

    public int GetMinuteS(long Time) {
        // Minutes within the hour: 3,725,456 ms is 62 minutes, and 62 % 60 gives 2.
        return (int) ((Time / 1000 / 60) % 60);
    }

    public int GetSecondL(long Time) {
        // Total whole seconds: 3,725,456 ms gives 3725.
        return (int) (Time / 1000);
    }

    public int GetSecondS(long Time) {
        // Seconds within the minute: 3725 % 60 gives 5 for 3,725,456 ms.
        return (int) ((Time / 1000) % 60);
    }

    public int GetMSecond(long Time) {
        // Hundredths of a second from the millisecond remainder: 456 ms / 10 gives 45.
        return (int) (Time % 1000 / 10);
    }

    public int GetMSecondL(long Time) {
        // Millisecond remainder in the range 0-999, for example 456 for 3,725,456 ms.
        return (int) (Time % 1000);
    }

    public int GetCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int GetCurrentMonth() {
        // Calendar.MONTH counts from 0, so the +1 gives 1 for January through 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int GetCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public int GetCurrentHour() {
        // Uses the 24-hour clock in the default time zone, with values 0-23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    // Utility 함수들 -----------------------------------------------------------------------------------------------
    public int GetRandom (int nMin, int nMax) {
        // The range nMin..nMax is inclusive, because the modulo by (nMax-nMin+1) gives 0..span-1.
        // For example, nMin 3 and nMax 5 yield 3, 4 or 5. It expects nMax >= nMin, and nMax equal
        // to nMin - 1 makes the modulus zero and throws ArithmeticException.
        return (nMin + (new Random().nextInt(99999) % (nMax-nMin+1)));
    }

    public boolean FileExists(String szFilename) {
        File file = new File(szFilename);
        return file.exists();
    }

    public long GetFileSize(String szFilename) {
        File file = new File(szFilename);
        return file.length();
    }

    public void MakeDir(String szPath) {
        File Folder = new File(szPath);
        // mkdir creates only the last path element, so parent folders must already exist. Its
        // boolean result is dropped.
        Folder.mkdir();
    }

    public String GetSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Fetches and decodes an image. It returns null on any exception or when BitmapFactory cannot
     * decode the stream.
     */
    public Bitmap GetImageFromURL(String szURL) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(szURL);
            URLConnection conn = aURL.openConnection();
            conn.connect();

            int length = conn.getContentLength();
            // An unknown (-1) or zero length takes the fixed size.
            BufferedInputStream bis = new BufferedInputStream(conn.getInputStream(), length > 0 ? Math.min(length, 8192) : 8192);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bm;
    }

    /**
     * Streams the response body to a file and returns true only after both streams have closed.
     * With bSDCardSave true, FileName is used as a filesystem path. Otherwise it names a file in
     * app-private storage, and MODE_PRIVATE replaces any earlier content. Any exception is printed
     * and becomes false.
     */
    public boolean DownloadFile(final String Url, final String FileName, boolean bSDCardSave) {
        try {
            URL url = new URL(Url);
            URLConnection conn = url.openConnection();
            conn.connect();

            int filesize = conn.getContentLength();

            // download the file; the buffer never exceeds a fixed size, which is also used when the length is unknown
            byte[] buffer = new byte[filesize > 0 ? Math.min(filesize, 8192) : 8192];

            InputStream input = conn.getInputStream();
            FileOutputStream output = null;
            // Both streams are closed on the error path too.
            try {
                if (bSDCardSave) {
                    File file = new File(FileName);
                    output = new FileOutputStream(file);
                } else {
                    Context context = AppManager.GetMainContext();
                    output = context.openFileOutput(FileName, Context.MODE_PRIVATE);

                }
                int bytesRead = 0;
                while ((bytesRead = input.read(buffer)) > 0) { //If we reach the end of the file, -1 is returned.
                    output.write(buffer, 0, bytesRead);
                }
            } finally {
                if (output != null) output.close();
                input.close();
            }
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Runs DownloadFile on a new thread so the network work stays off the caller's thread. The
     * boolean result is not passed back to the caller.
     */
    public void DownloadFileByThread(final String Url, final String FileName, final boolean bSDCardSave) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DownloadFile(Url, FileName, bSDCardSave);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Returns the body as text in the platform default charset, with each line followed by \n. A
     * status other than 200 gives an empty string.
     */
    public String DownloadHtml(String addr){
        StringBuilder html = new StringBuilder();
        try {
            URL url = new URL(addr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            if(conn != null){
                // Limits only the connect phase to 10 seconds.
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    while(true){
                        String line = br.readLine();
                        if(line == null)
                            break;
                        html.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
        } catch(Exception ex){
            ex.printStackTrace();
            // A body cut off part way is not returned.
            html.setLength(0);
        }
        return html.toString();
    }

    public void DownloadHtmlByThread(String addr) {
        // Skips the request entirely when NetworkStatus reports no connection.
        if(!NetworkStatus.isConnected())
            return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DownloadHtml(addr);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public void ViewLogMemory() {
        // Each figure is divided by 1048576 (2^20) to give whole megabytes, truncated.
        Log.d("dalrilio","TOTAL MEMORY : " + Runtime.getRuntime().totalMemory() / 1048576L + "MB");
        Log.d("dalrilio","MAX MEMORY : " + Runtime.getRuntime().maxMemory() / 1048576L + "MB");
        Log.d("dalrilio","FREE MEMORY : " + Runtime.getRuntime().freeMemory() / 1048576L + "MB");
        // Memory in use is the heap allocated so far minus its free part.
        Log.d("dalrilio","ALLOCATION MEMORY : " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L + "MB");
    }

    /**
     * Scales a screen x to a 540-wide reference. On a 1080-wide LCD, 540 maps to 270, and integer
     * division truncates the result.
     */
    public int Convert_540_X(int nX) { return ((nX * 540) / AppManager.LCD_WIDTH); }
    /**
     * Scales a screen y to a 960-high reference in the same way. On a 1920-high LCD, 960 maps to
     * 480.
     */
    public int Convert_960_Y(int nY) { return ((nY * 960) / AppManager.LCD_HEIGHT); }

    // 설치된 어플의 패키지 이름들을 가져옵니다.
    public void GetPackageList()
    {
        PackageManager pm = AppManager.getAppContext().getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> pkgAppsList = pm.queryIntentActivities( mainIntent, 0);
        String[] szName = new String[pkgAppsList.size()];
        String[] szPkg = new String[pkgAppsList.size()];

        try {
            // Sorting by display label first keeps index i matched in szPkg and szName. Any
            // exception during the sort or label loading is swallowed, and the entries not yet
            // filled stay null.
            Collections.sort(pkgAppsList, new ResolveInfo.DisplayNameComparator(pm));

            for (int i = 0; i < pkgAppsList.size(); i++) {
                szPkg[i] = pkgAppsList.get(i).activityInfo.packageName;
                szName[i] = pkgAppsList.get(i).activityInfo.loadLabel(pm).toString();
            }
        }
        catch (Exception e) {
        }
        finally {
            // The list is cleared whether or not the loop finished.
            if (pkgAppsList.isEmpty() == false)
                pkgAppsList.clear();
        }
    }

    /**
     * Scans launcher activities and returns true at the first one whose package name contains any
     * of the five fixed substrings. The match is case-sensitive.
     */
    public boolean CheckGameCIH() {
        boolean bRet = false;

        PackageManager pm = AppManager.GetMainContext().getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(mainIntent, 0);

        for (int i = 0; i < pkgAppsList.size(); i++) {
            if (pkgAppsList.get(i).activityInfo.packageName.contains("gamecih") == true
                    || pkgAppsList.get(i).activityInfo.packageName.contains("game_cih") == true
                    || pkgAppsList.get(i).activityInfo.packageName.contains("gamekiller") == true
                    || pkgAppsList.get(i).activityInfo.packageName.contains("bulldog") == true
                    || pkgAppsList.get(i).activityInfo.packageName.contains("com.cih") == true) {
                bRet = true;
                break;
            }
        }

        if (pkgAppsList.isEmpty() == false)
            pkgAppsList.clear();

        return bRet;
    }
    

    /**
     * Random version-4 UUID in the 36-character hyphenated form.
     */
    public String GetUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Returns the id stored in the private file uuid.dat. On first use it creates and saves a new
     * random one, so later calls return the same value while that file remains.
     */
    public String LoadUUID() {
        String szUUID = null;
        byte[] byUUID = LoadFile("uuid.dat");
        if (byUUID == null) {
            szUUID = GetUUID();
            SaveUUID(szUUID);
        } else {
            try {
                szUUID = new String(byUUID, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return szUUID;
    }

    public void SaveUUID(String szUUID) {
        // Null or whitespace-only ids are never written.
        if (IsStringEmptyOrNull(szUUID) == true)
            return;

        byte[] byUUID = null;
        try {
            byUUID = szUUID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (byUUID != null)
            saveFile("uuid.dat", byUUID);
    }

    /**
     * Reads a whole private file into a buffer sized by available(). It returns null when the file
     * cannot be opened.
     */
    private byte[] LoadFile(String path) {
        byte[] byBufString = null;
        FileInputStream fis = null;

        try {
            fis = AppManager.GetMainContext().openFileInput(path);
            byBufString = new byte[fis.available()];
            fis.read(byBufString);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byBufString;
    }

    /**
     * Writes to app-private storage, the same as the three-argument form with bSDCard false.
     */
    public boolean saveFile(String fileName, byte[] byBuf) {
        return saveFile(fileName, byBuf, false);
    }
    
    /**
     * With bSDCard true the file goes into the app cache directory. Otherwise it goes into private
     * storage through MODE_PRIVATE, which replaces earlier content. It returns true once write and
     * flush succeed. The stream is closed in finally, and a failed close is only logged.
     */
    public boolean saveFile(String fileName, byte[] byBuf, boolean bSDCard) {
        Context context = AppManager.getAppContext();
        FileOutputStream fos = null;

        try {
            if (bSDCard) {
                File file = new File(context.getCacheDir(), fileName);
                fos = new FileOutputStream(file);
            } else {
                fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            }

            fos.write(byBuf);
            fos.flush();
            return true;
        } catch (FileNotFoundException ex) {
            Log.e("saveFile", "File not found: " + ex.getMessage());
        } catch (IOException ex) {
            Log.e("saveFile", "IO error: " + ex.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    Log.e("saveFile", "Error closing stream: " + ex.getMessage());
                }
            }
        }
        return false;
    }


    /**
     * Writes bmp as a JPEG at quality 100 to path/fileName. It returns false on file errors.
     */
    public boolean saveBitmapImage(Bitmap bmp, String path, String fileName) {
        try {
            String SStorePath = path + "/" + fileName;
            File file = new File(SStorePath);
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return true;
        } catch (FileNotFoundException ex) {
            Log.e("FileNotFoundException", ex.getMessage());
        } catch (IOException ex) {
            Log.e("IOException", ex.getMessage());
        }
        return false;
    }


    public boolean IsStringEmptyOrNull(String szString) {
        // trim drops leading and trailing whitespace, so "  " counts as empty.
        if (szString == null || szString.trim().length() == 0)
            return true;
        else
            return false;
    }

    /**
     * Adds 35 to every byte of szStr's platform-default encoding, wrapping within a byte, so 'A'
     * (65) becomes 'd' (100). Null or empty input returns an empty string.
     */
    public String StringSimpleEncrypt(String szStr) {
        if (szStr == null || szStr.length() < 1)
            return "";

        byte[] byStr = szStr.getBytes();

        for (int i = 0; i < byStr.length; i++) {
            byStr[i] = (byte) (byStr[i] + 35);
        }

        return new String(byStr);
    }

    /**
     * True only when the package is installed and its application is enabled. An unknown package
     * gives false.
     */
    public boolean CheckInstallPackage(String szPkg) {
        PackageManager pm = AppManager.GetMainContext().getPackageManager();
        boolean bEnable = false;
        try {
            bEnable = pm.getPackageInfo(szPkg, PackageManager.GET_ACTIVITIES).applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (bEnable == false)
            return false;

        return true;
    }

    /**
     * Compares the argument with the package name of each running service, checking at most 100
     * services. Any exception gives false.
     */
    public boolean IsRunService(String szServiceClassName) {
        try {
            // "activity" is the value of Context.ACTIVITY_SERVICE.
            final ActivityManager MyService = ((ActivityManager) AppManager.GetMainContext().getSystemService("activity"));

            List<ActivityManager.RunningServiceInfo> RunningService = MyService.getRunningServices(100);

            int nServSize = RunningService.size();
            for (int i = 0; i < nServSize; i++) {
                if (RunningService.get(i).service.getPackageName().equals(szServiceClassName)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the lowercase hex MD5 of s's platform-default bytes, which is 32 characters on
     * success. It returns an empty string if MD5 is unavailable.
     */
    public final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit bytes, so 0x0A gives "0a" rather than "a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("ADD TEST DEVICE", "ADD TEST DEVICE ERROR!!");
        }
        return "";
    }

    public String getDeviceID() {
        String android_id = Settings.Secure.getString(AppManager.GetMainContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Hashes ANDROID_ID with md5 and uppercases the result, giving 32 uppercase hex
        // characters.
        return U.GetInstance().md5(android_id).toUpperCase();
    }

    public int getCountry() {
        // Returns 1 when the first configured locale's region is KR, otherwise 0.
        if(AppManager.GetMainActivity().getResources().getConfiguration().getLocales().get(0).getCountry().equals("KR"))
            return 1;
        else
            return 0;
    }

    public int getLanguage() {
        // Returns 1 when the first configured locale's language is ko, otherwise 0.
        if(AppManager.GetMainActivity().getResources().getConfiguration().getLocales().get(0).getLanguage().equals("ko"))
            return 1;
        else
            return 0;
    }

    /**
     * Copies in 1 KB chunks. Returns false when aSrc is null or doesn't exist, or when the copy
     * fails.
     */
    public boolean copyFile(final File aSrc, final String aDestPath) {
        boolean bRet = false;
        if(aSrc != null && aSrc.exists()) {
            // Both streams close automatically, and an existing file at aDestPath is overwritten.
            try (FileInputStream fis = new FileInputStream(aSrc);
                 FileOutputStream fos = new FileOutputStream(aDestPath)) {
                byte[] buf = new byte[1024];
                int nSize = -1;

                while((nSize = fis.read(buf, 0, buf.length)) != -1) {
                    fos.write(buf, 0, nSize);
                }

                bRet = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bRet;
    }

    /**
     * Formats a long with Korean myriad units. The digits are cut into groups of four from the
     * right: 만 (10^4), 억 (10^8), 조 (10^12), 경 (10^16) and 해 (10^20). At most aLevel nonzero groups
     * are printed, starting from the highest, joined by spaces. For 123456789 with aLevel 2, the
     * groups 1, 2345 and 6789 give "1억 2345만".
     */
    public String GetNumString(final long aSrc, final int aLevel) {
        String nSrc = Long.toString(aSrc);
        String szRet = "";

        // Moves the sign to the front of the result so the grouping works on digits only.
        boolean bMinus = nSrc.contains("-");
        if (bMinus) {
            szRet += "-";
            nSrc = nSrc.substring(1);
        }


        int nSize = nSrc.length();

        // Values of up to four digits need no unit, so -123 returns "-123".
        if (nSize < 5)
            return szRet += nSrc;

        int nLen = 4;
        // The leading group takes the leftover digits: 9 digits gives 9 % 4 = 1, so the top group
        // has one digit. An exact multiple of four gives a full top group.
        int nFloor = nSize % nLen;

        if (nFloor == 0)
            nFloor = nLen;


        int nStart = 0;
        int nEnd = nFloor;

        // Slots 0-5 hold the 해, 경, 조, 억, 만 and plain groups. Unused slots stay 0 and are skipped
        // below.
        int[] naFloor = new int[6];
        if (nSize > 24) {
            Arrays.fill(naFloor, 9999);
        }

        // Each step reads the next group only when the number is long enough to reach that unit,
        // then moves the window four digits to the right.
        if (nSize > 20) {
            String szFloor = nSrc.substring(nStart, nEnd);
            naFloor[0] = Integer.parseInt(szFloor);
            nStart = nEnd;
            nEnd += nLen;
        }

        if (nSize > 16) {
            String szFloor = nSrc.substring(nStart, nEnd);
            naFloor[1] = Integer.parseInt(szFloor);

            nStart = nEnd;
            nEnd += nLen;
        }

        if (nSize > 12) {
            String szFloor = nSrc.substring(nStart, nEnd);
            naFloor[2] = Integer.parseInt(szFloor);

            nStart = nEnd;
            nEnd += nLen;
        }

        if (nSize > 8) {
            String szFloor = nSrc.substring(nStart, nEnd);
            naFloor[3] = Integer.parseInt(szFloor);

            nStart = nEnd;
            nEnd += nLen;
        }

        if (nSize > 4) {
            String szFloor = nSrc.substring(nStart, nEnd);
            naFloor[4] = Integer.parseInt(szFloor);

            nStart = nEnd;
            nEnd += nLen;
        }

        // The final window ends exactly at nSize, so for 9 digits the window end runs 1, 5, 9.
        String szFloor = nSrc.substring(nStart, nEnd);
        naFloor[5] = Integer.parseInt(szFloor);

        int nCount = 0;

        // Groups are appended from the highest unit down while nCount < aLevel. An aLevel of 0 or
        // less leaves only the sign, if any.
        if (aLevel > nCount && naFloor[0] > 0) {
            szRet += String.format("%d해", naFloor[0]);
            ++nCount;
        }
        if (nCount < aLevel && naFloor[1] > 0) {
            if (nCount > 0)
                szRet += " ";
            szRet += String.format("%d경", naFloor[1]);
            ++nCount;
        }
        if (nCount < aLevel && naFloor[2] > 0) {
            if (nCount > 0)
                szRet += " ";
            szRet += String.format("%d조", naFloor[2]);
            ++nCount;
        }
        if (nCount < aLevel && naFloor[3] > 0) {
            if (nCount > 0)
                szRet += " ";
            szRet += String.format("%d억", naFloor[3]);
            ++nCount;
        }
        // Zero groups are skipped without using up the level, so 100000000 gives just "1억".
        if (nCount < aLevel && naFloor[4] > 0) {
            if (nCount > 0)
                szRet += " ";
            szRet += String.format("%d만", naFloor[4]);
            ++nCount;
        }
        if (nCount < aLevel && naFloor[5] > 0) {
            if (nCount > 0)
                szRet += " ";
            szRet += String.format("%d", naFloor[5]);
            ++nCount;
        }

        return szRet;
    }



    /**
     * Opens a mail chooser from a new thread using a mailto URI. Only the subject is URI-encoded,
     * so szEmailAdd must already be valid inside a URI.
     */
    public void sendEmail(final String szEmailAdd, final String szEmailTitle) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + szEmailAdd + "?subject=" + Uri.encode(szEmailTitle)));
                try {
                    AppManager.getCurrentActivity().startActivity(Intent.createChooser(emailIntent, "문의 하기"));
                }
                catch (ActivityNotFoundException e) {
                    // Toasts need a Looper, so show it on the main thread
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(AppManager.GetMainContext(), "메일 전송 앱이 없습니다.", Toast.LENGTH_LONG).show());
                }

            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Shows a two-button alert on the current activity's UI thread. It is non-cancelable, so the
     * back key and outside taps do not close it. Nothing is shown when no activity is current.
     */
    public void ShowDialog(final String aTitle, final String aMessage, final String aPositive, final String aNegative, final DialogInterface.OnClickListener aPosListener, final DialogInterface.OnClickListener aNesListener) {
        final Activity aActivity = AppManager.getCurrentActivity();
        if (aActivity == null)
            return;

        aActivity.runOnUiThread(() -> {
            new AlertDialog.Builder(aActivity, android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setTitle(aTitle)
                    .setMessage(aMessage)
                    .setCancelable(false)
                    .setPositiveButton(aPositive, aPosListener)
                    .setNegativeButton(aNegative, aNesListener)
                    .show();
        });
    }


    public void ShowProgressDialog(Activity activity, String title, String content) {
        // Showing again replaces the stored reference, so HideProgressDialog can dismiss only the
        // most recently shown dialog.
        activity.runOnUiThread(() -> m_ProgressDlg = ProgressDialog.show(activity, title, content));
    }

    /** Opens the share sheet with the text, under the chooser's title. */
    public void Share(Activity activity, String title, String text) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(Intent.createChooser(intent, title));
        });
    }

    public void ShowProgressDialog(String title, String content) {
        // Same as the other overload, but uses the main activity.
        AppManager.GetMainActivity().runOnUiThread(() -> {
            m_ProgressDlg = ProgressDialog.show(AppManager.GetMainActivity(), title, content);
        });
    }

    public void HideProgressDialog() {
        // Posted to the main UI thread like the show methods, so a hide requested right after a
        // show is handled after it. The reference is cleared only when the dialog is showing.
        AppManager.GetMainActivity().runOnUiThread(() -> {
            if (m_ProgressDlg != null)
            if (m_ProgressDlg.isShowing()) {
                m_ProgressDlg.dismiss();
                m_ProgressDlg = null;
            }
        });
    }

    /**
     * Shows a one-button, non-cancelable alert with the app's title and icon. It returns silently
     * when no activity is current.
     */
    public void ShowAlertDialog(final String aMsg, final DialogInterface.OnClickListener aListener) {
        final Activity aActivity = AppManager.getCurrentActivity();

        if (aActivity == null) {
            return;
        }

        aActivity.runOnUiThread(() -> {
            new AlertDialog.Builder(AppManager.GetMainActivity())
                    .setTitle(com.braterix.gostop_basic.R.string.app_name)
                    .setIcon(com.braterix.gostop_basic.R.drawable.ic_large)
                    .setMessage(aMsg)
                    .setCancelable(false)
                    .setPositiveButton(com.braterix.gostop_basic.R.string.dlg_confirm, aListener)
                    .show();
        });
    }

    /**
     * Starts aCls from the main activity on its UI thread. FLAG_ACTIVITY_SINGLE_TOP reuses the
     * target if it is already on top, delivering the intent to its onNewIntent.
     */
    public void CallActivity(Class<?> aCls) {
        final Activity activity = AppManager.GetMainActivity();
        if (activity == null) {
            Log.w("CallActivity", "MainActivity is null. Cannot start activity.");
            return;
        }
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, aCls);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        });
    }


    /**
     * Opens aUrl with ACTION_VIEW. When no app can handle it, a long toast is shown instead of
     * throwing.
     */
    public void CallWebBrowser(final String aUrl) {
        final Activity aActivity = AppManager.getCurrentActivity();
        if (aActivity == null)
            return;

        aActivity.runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aUrl));
                // CLEAR_TOP together with SINGLE_TOP brings an existing instance forward and
                // closes the activities above it in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                aActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(aActivity, "브라우저를 열 수 없습니다.", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * aTime is passed as the Toast duration, so Toast.LENGTH_SHORT or Toast.LENGTH_LONG is
     * expected. When no activity is current, no toast appears.
     */
    public void ToastMessage(final String aMessage, final int aTime) {
        final Activity activity = AppManager.getCurrentActivity();

        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, aMessage, aTime).show();
            }
        });
    }

    public void ToastMessage(final String aMessage) {
        final Activity activity = AppManager.getCurrentActivity();

        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, aMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * aStrID is a string resource id, which Toast.makeText resolves.
     */
    public void ToastMessage(final int aStrID) {
        final Activity activity = AppManager.getCurrentActivity();

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, aStrID, Toast.LENGTH_SHORT).show();
            }
        });
    }


    // value 0 means statusBar size
    // value 1 means navigationBar size
    public int[] readVisibleBarsDp(Activity act) {
        // Returns {status bar height, navigation bar height} in dp, converted from pixels by the
        // screen density. For example, 72 px at density 3.0 gives 24.
        DisplayMetrics dm = act.getResources().getDisplayMetrics();

        int stbPx = 0;
        int nvbPx = 0;

        // From API 30 the insets come from the current window metrics, and a bar that is not
        // visible counts as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = act.getSystemService(WindowManager.class);
            WindowMetrics wmc = wm.getCurrentWindowMetrics();
            WindowInsets wis = wmc.getWindowInsets();
            stbPx = (wis.isVisible(WindowInsets.Type.statusBars())) ? wis.getInsets(WindowInsets.Type.statusBars()).top : 0;
            nvbPx = (wis.isVisible(WindowInsets.Type.navigationBars())) ? wis.getInsets(WindowInsets.Type.navigationBars()).bottom : 0;
        } else {
            View decorView = act.getWindow().getDecorView();
            WindowInsets wis = decorView.getRootWindowInsets();
            // Before the view is attached the root insets are null, and both sizes stay 0.
            if (wis != null) {
                stbPx = wis.getSystemWindowInsetTop();
                nvbPx = wis.getSystemWindowInsetBottom();
            }
        }

        int[] out = new int[2];

        out[0] = Math.round(stbPx / dm.density);    // value 0 means statusBar size
        out[1] = Math.round(nvbPx / dm.density);    // value 1 means navigationBar size
        out[0] = Math.max(0, out[0]);
        out[1] = Math.max(0, out[1]);

        return out;
    }
}
