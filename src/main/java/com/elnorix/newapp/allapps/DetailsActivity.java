/*
 * Runs the screen for one download service. The service comes from a "SERVICEENUM" extra or from a
 * link in shared text, and the screen shows its name and logo and lists its directory's files,
 * newest first. A download goes from urlInput through startDownload to the downloader for the
 * current ServiceType, whose callback returns a DownloadManager id. The completion broadcast
 * carrying that id reloads the list. Listing files first passes a storage permission check, and
 * play, delete and share each turn a list position into a path through the current fileAdapter.
 * Banner and interstitial ads exist only after the ad SDK's init callback has run.
 */
package com.elnorix.newapp.allapps;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.github.nikartm.button.FitButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.ChingariDownloader;
import unnamed.DownloadCallback;
import unnamed.FacebookDownloader;
import unnamed.InstagramDownloader;
import unnamed.JoshDownloader;
import unnamed.LikeeDownloader;
import unnamed.MitronDownloader;
import unnamed.MxTakaTakDownloader;
import unnamed.RizzeleDownloader;
import unnamed.RoposoDownloader;
import unnamed.ServiceInfo;
import unnamed.ServiceInfoFactory;
import unnamed.ServiceType;
import unnamed.ShareChatDownloader;
import unnamed.SnackVideoDownloader;
import unnamed.TikTokDownloader;
import unnamed.ToastHelper;
import unnamed.TwitterDownloader;
import unnamed.UrlHelper;
import unnamed.ZiliDownloader;

/**
 * Implements the three AppLovin MAX listener interfaces so the activity itself can be given to the
 * banner and the interstitial as listener and revenue listener; the overrides at the end of the
 * class receive those events.
 */
public class DetailsActivity
        extends AppCompatActivity
        implements MaxAdViewAdListener
        , MaxAdRevenueListener
        , MaxAdListener
{
    /// Activity Context
    public Context context;
    //Service (e.g Roposo) Clicked
    public ServiceType serviceType;

    ////Controls///////////
    public EditText urlInput;
    public ListView filesList;
    public FloatingActionButton backButton;
    public ImageView serviceLogo;
    public FitButton downloadButton;
    public TextView serviceName;

    /// LateBinder///////
    public ServiceInfo serviceHelper;
    /**
     * Holds the names shown in filesList, in adapter order, so a position from a click or a
     * context menu indexes into it. loadFiles replaces it with a fresh list on each reload.
     */
    public ArrayList<String> fileNames;
    /**
     * Rebuilt by each loadFiles that finds the directory. getFilePath and confirmDelete resolve
     * positions through it, so a position always refers to the list as last loaded.
     */
    public ArrayAdapter fileAdapter;
    public MaxAdView bannerAd;
    /**
     * Null until the SDK init callback in onCreate runs; startDownload checks for null before
     * showing it.
     */
    public MaxInterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, whose findViewById calls need this layout in place.
        setContentView(R.layout.activity_details);

        //////Initialize Common App Portion//////////
        context=this;
        initViews();
        // Registered before the early finish below; finishing from onCreate still runs onDestroy,
        // which unregisters it, so the pair stays balanced.
        registerDownloadReceiver();

        //Getting Intent extra from calling screen
        serviceType = (ServiceType)getIntent().getSerializableExtra("SERVICEENUM");

        ////Check Be-Pass Calling(e.g Coming through Intent Share or SMS based )//////////
        try {
            // A share intent can overwrite serviceType and serviceHelper here, and can start a
            // download before the service's name and logo are set up. Any exception, such as one
            // from an intent with no action, is swallowed and leaves serviceType as read from the
            // extra.
            handleIncomingIntent();
        }catch (Exception ex){}
        // A shared text with no link, or none that a service matches, leaves no service: its toast
        // is shown and the screen closes.
        if (serviceType == null) { finish(); return; }

        // Built again from serviceType, so when handleUrlText already made one this gives a helper
        // for the same type; setupServiceInfo and loadFiles below read from it.
        serviceHelper=ServiceInfoFactory.create(serviceType,this);
        ////////////INIitaliize Other Common Stuff////
        AudienceNetworkAds.initialize(this);
        // The mediation provider is set on the SDK instance before initializeSdk runs, so
        // initialization uses MAX mediation.
        AppLovinSdk.getInstance(DetailsActivity.this).setMediationProvider("max");
        // Initialization finishes asynchronously. Until this callback runs, bannerAd and
        // interstitialAd stay null, which is why startDownload null-checks the interstitial.
        AppLovinSdk.initializeSdk(DetailsActivity.this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                //////////Banner////////////
                bannerAd=findViewById(R.id.banner_ad_view);
                bannerAd.setListener(DetailsActivity.this);
                bannerAd.setRevenueListener(DetailsActivity.this);

                // Load the ad
                bannerAd.loadAd();

                ////Initlize Intersitial/////////
                interstitialAd = new MaxInterstitialAd(getString(R.string.intersID_applovin), DetailsActivity.this );
                // The interstitial is loaded once here; startDownload shows it only while isReady
                // reports a loaded ad.
                interstitialAd.setListener(DetailsActivity.this);
                interstitialAd.setRevenueListener(DetailsActivity.this);
                // Load the first ad
                interstitialAd.loadAd();
            }
        });

        setupServiceInfo();

        // Without storage permission this only requests it; the list is then filled from
        // onRequestPermissionsResult once the user grants it.
        checkPermissionAndLoadFiles();


        try {
            // getSerializableExtra gives null when no "URL" extra was sent, so toString throws and
            // the catch skips the automatic download. With the extra present, the URL goes into
            // the input and is downloaded at once.
            initialUrl = getIntent().getSerializableExtra("URL").toString();
            urlInput.setText(initialUrl);
            startDownload();
        }catch (Exception ex){}
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the file list gets a menu. The pressed row's position is stored as every item's id,
        // and the order values 1 to 3 fix the order Play, Delete, Share.
        if (v.getId()== R.id.fileslist) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            menu.add(Menu.NONE, info.position, 1, getResources().getString(R.string.Play));
            menu.add(Menu.NONE, info.position, 2, getResources().getString(R.string.Delete));
            menu.add(Menu.NONE, info.position, 3, getResources().getString(R.string.Share));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items are matched by title against the same string resources used in
        // onCreateContextMenu, because the item id holds the list position rather than an action.
        // Returning true marks every selection as handled.
        if(item.getTitle().equals(getResources().getString(R.string.Play))){
            playFile(item.getItemId());
        }
        if(item.getTitle().equals(getResources().getString(R.string.Delete))){
            confirmDelete(item.getItemId());
        }
        if(item.getTitle().equals(getResources().getString(R.string.Share))){
            shareFile(item.getItemId());
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 100 is the request code used in requestStoragePermission. Only the first result, the
        // read permission, decides between loading the list and showing the denial toast.
        if(requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionAndLoadFiles();
            }else{
                ToastHelper.error(context,getResources().getString(R.string.PermissionDenied),Toast.LENGTH_SHORT,true).show();
            }
        }
    }
    public final boolean hasStoragePermission() {
        // Only read access is checked here, while requestStoragePermission asks for both read and
        // write.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED);
    }
    public final void requestStoragePermission() {
        // After an earlier denial the platform can report that a rationale should be shown; this
        // branch then only shows a toast and does not ask again. Otherwise both permissions are
        // requested under code 100.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastHelper.error(context,getResources().getString(R.string.NoExternalStoragepermission),Toast.LENGTH_SHORT,true).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    public final View.OnClickListener createBackClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    @NonNull
    public final String getFilePath(int itemId) {
        // itemId is a list position. Example: with the service directory "/dir" and "a.mp4" first
        // in the adapter, position 0 gives "/dir/a.mp4".
        return serviceHelper.getDirectory().getAbsoluteFile() + "/" + fileAdapter.getItem(itemId).toString();
    }
    public final void initViews(){
        // Gives fileNames an empty list before any loadFiles call.
        fileNames=new ArrayList<String>();
        backButton=findViewById(R.id.floatingActionButton_Back);
        backButton.setOnClickListener(createBackClickListener());
        urlInput=findViewById(R.id.txtVideoURL);
        filesList=findViewById(R.id.fileslist);
        serviceLogo=findViewById(R.id.img_Service_Logo);
        downloadButton=findViewById(R.id.fbBtn_Download);
        downloadButton.setOnClickListener(createDownloadClickListener());
        serviceName=findViewById(R.id.txt_Service_Name);
    }
    public String initialUrl="";

    /**
     * Id of the most recent download started from this screen, set by onDownloadStarted. Only one
     * id is kept, so if a second download starts before the first ends, the first one's completion
     * no longer matches.
     */
    public long downloadId;
    public BroadcastReceiver downloadReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The completion broadcast arrives for downloads started anywhere on the device; a
            // broadcast with no id extra reads as -1.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == id) {
                // DetailsActivity.this.context is needed because the parameter named context hides
                // the field. On a match, the reload goes through the permission check so the new
                // file shows up in the list.
                ToastHelper.success(DetailsActivity.this.context,getResources().getString(R.string.DownloadComplete),Toast.LENGTH_SHORT,true).show();
                checkPermissionAndLoadFiles();
            }
        }
    };

    public final void handleIncomingIntent(){
        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only a send action with a text type is handled, and its EXTRA_TEXT is scanned for links;
        // other intents leave serviceType untouched. If the intent has no action or type, these
        // calls throw and the caller's catch absorbs it.
        if (action.equals(Intent.ACTION_SEND) && type.startsWith("text/")) {
            String url = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (url != null) {
                handleUrlText(url);
            }
        }
    }
    public final void handleUrlText(String text) {
        boolean handledByService=false;

        // Only the first extracted URL is used; any later links in the same text are ignored.
        List<String> lstURls=UrlHelper.extractUrls(text);
        String erroMessage="";
        if(lstURls.size()==0){
            erroMessage="No Url Found in you input";
        }else {
            String url = lstURls.get(0);
            // null means the URL matches no known service, which shows the "not match" toast and
            // closes the screen.
            ServiceType type = UrlHelper.detectService(url, this);
            if (type != null) {
                serviceType = type;
                serviceHelper = ServiceInfoFactory.create(type, this);
                // The input is filled before startDownload because startDownload reads the URL
                // back from urlInput.
                urlInput.setText(lstURls.get(0));
                startDownload();
                handledByService=true;
            }else {
                erroMessage="Given URL not match";
            }
        }
        // Shows the error for text with no link or with a link no service matches; both messages
        // are fixed strings here rather than resources.
        if(!handledByService){
            ToastHelper.error(this,erroMessage,Toast.LENGTH_SHORT,true).show();
        }
    }
    public final void registerDownloadReceiver(){
        // Registered once in onCreate for every completed download on the system, and unregistered
        // in onDestroy. downloadReceiver filters by downloadId.
        registerReceiver(downloadReceiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    @Override
    public void onDestroy() {
        // Pairs with registerDownloadReceiver in onCreate; without it the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    public final void setupServiceInfo(){
        // Name and logo come from serviceHelper, so this must run after onCreate creates it.
        serviceName.setText(serviceHelper.getName());
        serviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        serviceLogo.setImageDrawable(serviceHelper.getLogo());
    }
    public final View.OnClickListener createDownloadClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        };
    }

    /**
     * The interstitial, once the SDK callback has created it, is shown before the input checks
     * run, so it appears even when the URL is empty or invalid.
     */
    public final void   startDownload() {
        //Showing the Intertial Ad When User Click Download Icon
        if(interstitialAd != null && interstitialAd.isReady()){
            interstitialAd.showAd();
        }
        //Checking of Url is Empty or Not
        if(urlInput.getText().toString().equals("")){
            ToastHelper.warning(context,getResources().getString(R.string.enterUrl),Toast.LENGTH_SHORT,true).show();
            return;
        }
        // Checking if the url is valid or not
        if(!URLUtil.isValidUrl(urlInput.getText().toString())){
            // isValidUrl judges only the form of the text, such as its scheme. Whether the link
            // belongs to the current service is left to the downloader.
            ToastHelper.warning(context,getResources().getString(R.string.enterValidUrl),Toast.LENGTH_SHORT,true).show();
            return;
        }
        // Each ServiceType has its own downloader, and each one gets a callback that passes the
        // DownloadManager id on to onDownloadStarted. A type with no branch here does nothing when
        // download is pressed.
        if(serviceHelper.getType() == ServiceType.ROPOSO){
            RoposoDownloader downloadHelper = new RoposoDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            // The downloader receives the text exactly as it stands in urlInput.
            downloadHelper.execute(urlInput.getText().toString());
        }else if(serviceHelper.getType() ==ServiceType.SHARECHAT){
            ShareChatDownloader downloadHelper = new ShareChatDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());

        }else if(serviceHelper.getType() ==ServiceType.FACEBOOK){
            FacebookDownloader downloadHelper = new FacebookDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            }, this);
            downloadHelper.execute(urlInput.getText().toString());
        }
        else if(serviceHelper.getType() ==ServiceType.INSTAGRAM){
            InstagramDownloader downloadHelper = new InstagramDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        //Twitter
        else if(serviceHelper.getType() == ServiceType.TWITTER){
            TwitterDownloader downloadHelper = new TwitterDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        //Likeee
        else if(serviceHelper.getType() == ServiceType.LIKEE){
            LikeeDownloader downloadHelper = new LikeeDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        //Chingari
        else if(serviceHelper.getType() == ServiceType.CHINGARI){
            ChingariDownloader downloadHelper = new ChingariDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        //Rizzele
        else if(serviceHelper.getType() == ServiceType.RIZZELE){
            RizzeleDownloader downloadHelper = new RizzeleDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        //Josh
        else if(serviceHelper.getType() == ServiceType.JOSH){
            JoshDownloader downloadHelper = new JoshDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        ///Zili
        else if(serviceHelper.getType() ==  ServiceType.ZILI){
            ZiliDownloader downloadHelper = new ZiliDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            },this);
            // This downloader is started through download rather than execute, and like two others
            // it also receives the activity.
            downloadHelper.download(urlInput.getText().toString());
        }
        ///Mitron
        else if(serviceHelper.getType() ==  ServiceType.MITRON){
            MitronDownloader downloadHelper = new MitronDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        //Mxtakatak
        else if(serviceHelper.getType() ==  ServiceType.MXTAKATAK){
            MxTakaTakDownloader downloadHelper = new MxTakaTakDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            });
            downloadHelper.execute(urlInput.getText().toString());
        }
        //SnackVideo
        else if(serviceHelper.getType() ==  ServiceType.SNACKVIDEO){
            SnackVideoDownloader downloadHelper = new SnackVideoDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            },this);
            downloadHelper.execute(urlInput.getText().toString());
        }
        // Tiktok
        else if (serviceHelper.getType() == ServiceType.TIKTOK) {
            TikTokDownloader downloadHelper = new TikTokDownloader(context, new DownloadCallback() {
                @Override
                public void onDownloadId(long downloadId_) {
                    onDownloadStarted(downloadId_);
                }
            }, serviceHelper);
            // The last branch also passes serviceHelper to its downloader.
            downloadHelper.execute(urlInput.getText().toString());
        }
    }
    public final void onDownloadStarted(long downId){
        // Stored so downloadReceiver can recognise this download's completion broadcast.
        downloadId =downId;
        // Clearing the input means a second tap on download warns about an empty URL instead of
        // starting the same download again.
        urlInput.setText("");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
        // Dropping the extra means any later read of "URL" from this activity's intent finds
        // nothing.
        getIntent().removeExtra("URL");
    }

    public final void checkPermissionAndLoadFiles() {
        // Below API 23, storage permissions are granted at install time, so the check is skipped
        // and the files load directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!hasStoragePermission()) {
                requestStoragePermission();
                return;
            }
        }
        loadFiles();
    }

    public final void loadFiles() {
        fileNames = new ArrayList<String>();
        try {
            File directory = new File(serviceHelper.getDirectory()
                    .getAbsolutePath() + "/");
            // If the service's directory does not exist yet, nothing changes: no new adapter is
            // set and the list keeps whatever it showed before.
            if (directory.exists()) {
                File[] files = directory.listFiles();
                // Without braces this condition covers only the sort. A listing that fails gives
                // null, which the loop below takes as no files, so the list shows empty.
                if( files!=null && files.length>=1)
                    // Newest files first
                    Arrays.sort(files, new Comparator<File>() {
                        public int compare(File o1, File o2) {
                            // Sorts newest first by lastModified. A file changed at 2000 against
                            // one changed at 1000 gives -1, so the 2000 file comes first; equal
                            // times give 0.
                            if (o1.lastModified() > o2.lastModified()) {
                                return -1;
                            } else if (o1.lastModified() < o2.lastModified()) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                for (int i = 0; files != null && i < files.length; i++) {
                    fileNames.add(files[i].getName());
                }
                // Attach the adapter to a ListView
                fileAdapter =
                        new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fileNames);
                // Each reload replaces the previous adapter and listeners. registerForContextMenu
                // makes a long press open the Play/Delete/Share menu, and a plain tap plays the
                // file.
                filesList.setAdapter(fileAdapter);
                registerForContextMenu(filesList);
                filesList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(AdapterView<?>parent, View view, int position, long id) {
                        playFile(position);
                    }
                });
                filesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?>parent, View view, int position, long id) {
                      // Returning false leaves the long press unconsumed, so the context menu
                      // registered above still opens.
                      return false;
                    }
                });
            }
        }catch(Exception ex){

        }
    }

    public final void confirmDelete(int itemId){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(R.string.app_name);
        // The confirmation text is the ConfirmDelete string followed directly by the file name.
        dialog.setMessage(getResources().getString(R.string.ConfirmDelete) + fileAdapter.getItem(itemId).toString());
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setPositiveButton(getResources().getString(R.string.Yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The path is resolved when Yes is pressed, against the adapter as it is loaded at
                // that moment.
                File file = new File(getFilePath(itemId)).getAbsoluteFile();
                if (file.exists()) {
                    if (file.delete()) {
                        // A successful delete reloads the list so the name disappears. A file that
                        // is already gone only triggers the reload, with no toast.
                        checkPermissionAndLoadFiles();
                        ToastHelper.success(context,getResources().getString(R.string.FileDeleted),Toast.LENGTH_SHORT,true).show();
                    }else{
                        ToastHelper.error(context,getResources().getString(R.string.UnabletoDelete),Toast.LENGTH_SHORT,true).show();
                    }
                }else{
                    checkPermissionAndLoadFiles();
                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialogDeleteAskYesNo = dialog.create();
        dialogDeleteAskYesNo.show();

    }
    public final void playFile(int itemId){
        File file = new File(getFilePath(itemId)).getAbsoluteFile();
        // A missing file makes the tap do nothing.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The data is the file's FileProvider uri, readable by the player, with a fixed
            // "video/mp4" type, whatever the file's real extension.
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.elnorix.newapp.allapps.provider", file), "video/mp4");
            // Grants the chosen player read access to the content uri; without the flag it could
            // not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }
    public final void shareFile(int itemId) {
        File file = new File(getFilePath(itemId)).getAbsoluteFile();
        // The authority must match the app's declared FileProvider, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.elnorix.newapp.allapps.provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The type is guessed from the file name's extension; for an extension it doesn't
        // recognise the guess is null, and the intent then carries no type.
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        shareIntent.setType(mimeType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // createChooser makes the user pick the target app on every share.
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.ShareFile)));
    }

    ///////////////////////Intrsitial Listener Functions/////////////

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {

    }

    /**
     * Load failures of either ad arrive here. A failed interstitial reads as not ready in
     * startDownload, which then goes straight on to the URL checks.
     */
    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {

    }

    /**
     * Both ads report revenue here, since each was given this activity as its revenue listener.
     */
    @Override
    public void onAdRevenuePaid(@NonNull MaxAd ad) {

    }

    /**
     * Expanded and collapsed events come only from the banner, through MaxAdViewAdListener.
     */
    @Override
    public void onAdExpanded(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd ad) {

    }
}
