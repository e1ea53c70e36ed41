/*
 * Reads launch properties into ConfigValue, decides whether ads are approved, then hands control
 * between canvases and full-screen ads. The constructor checks a stored "CheckADD" flag in
 * Configuration and, when it is not "Yes", shows a LoadingCanvas while a background thread asks
 * the server. Either path builds both canvases; approval also triggers a start ad. The ad object
 * reports back through the observer methods, and startMainApp then chooses the next screen. The
 * shared statics isRFWP and pasString carry the approval state that midpStop and startMainApp read
 * later.
 */
package MelnoVio;

import game.CiCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver {

    public static ApplicationMidlet midlet;

    public MainCanvas mainCanvas;
    private CiCanvas gameCanvas;
    public static Display display;
    /**
     * Fallback target for iOpenUrl when the given link is empty or does not begin with "http".
     */
    private String defaultUrl = "http://java.apps.opera.com/en_in/catalog.php?vendor_id=YOUR_VENDOR_ID";
    public static String pasString = "Yes";
    private String checkAddKey = "CheckADD";
    /**
     * Approval flag: empty until the constructor loads it from Configuration, then compared
     * case-insensitively with pasString ("Yes").
     */
    public static String isRFWP = "";
    /**
     * True only when this launch's own POST answered "Yes"; startMainApp uses it to tell a fresh
     * approval from one remembered in storage.
     */
    private boolean serverApproved = false;
    private GetFullScreenAdd fullScreenAd;

    public ApplicationMidlet() {
        display = Display.getDisplay(this);
        midlet = this;
          
           // Hidden INFO from JAD FILE
		  try{ 
			ConfigValue.AppVersion = "Version "+midlet.getAppProperty("MIDlet-Version");
			ConfigValue.AppVendor = midlet.getAppProperty("MIDlet-Vendor");
			ConfigValue.AppName = midlet.getAppProperty("MIDlet-Name");
		    
             ConfigValue.SmId = midlet.getAppProperty("SMID");
             ConfigValue.OnOffPath = midlet.getAppProperty("STATS");
             ConfigValue.OnOffCheck = midlet.getAppProperty("IOF");
			midlet.getAppProperty("ZID");
		    midlet.getAppProperty("IA-X-appID");
			midlet.getAppProperty("WWWD");
			
			
             ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
		   }catch(Exception e){}  
 
        midlet = this;
        try {

            // An IOF value of "No" forces approval and persists it, so the stored check below
            // passes without contacting the server.
            if (ConfigValue.OnOffCheck.equalsIgnoreCase("No")) {
                isRFWP = pasString;
                Configuration.Set(checkAddKey, pasString);
            }
            isRFWP = Configuration.Get(checkAddKey);

            // Already approved earlier: skip the server check and show the start ad.
            if (isRFWP.equalsIgnoreCase(pasString)) {
                initCanvases();
                showStartAd();
                return;
            }

            // Declared final so the anonymous Runnable can reach it and set its flag when the
            // check fails.
            final LoadingCanvas lc = new LoadingCanvas(this, false);
            display.setCurrent(lc);

            // the POST can wait on the network and on the phone's permission prompt: not on the system thread
            new Thread(new Runnable() {
                public void run() {
                    String punchResp = "";
                    try {
                        // A failed POST leaves punchResp empty, so it counts as not approved
                        // instead of ending the thread.
                        punchResp = HTTPPost.instanse().HttpByPost();
                    } catch (Exception ex) {
               
                    }
                    if (punchResp == null) {
                        punchResp = "";
                    }

                    // Matching ignores case, so "YES" also approves; the flag is stored before the
                    // canvases are built so their setup already sees approval.
                    if(punchResp.equalsIgnoreCase(pasString)){
                        serverApproved = true;
                        isRFWP = pasString;
                        Configuration.Set(checkAddKey, pasString);
                        // the canvases ask for their first banners: after the approval, from GetAds
                        initCanvases();
                        showStartAd();
                    }
                    else{
                        // Canvases are built on this path too, so callMainCanvas and
                        // callGameCanvas have a target whatever the server says.
                        initCanvases();
                        lc.flag = true;
                    }
                }
            }).start();

        } catch (Exception ex) {
            
            ex.printStackTrace();
        }

    }

    public static boolean isNokiaAsha501() {
        String model = System.getProperty("microedition.platform");
        if (model != null) {
            if (model.indexOf("501") != -1) {
                return true;
            }
        }
        return false;
    }

    public void startApp() {

    }

    private void initCanvases() {
        mainCanvas = new MainCanvas(this);
        gameCanvas = new CiCanvas(this);
    }

    /**
     * The unconditional argument is not consulted; the MIDlet always reports itself destroyed.
     */
    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void iOpenUrl(String url) {
        System.out.println("iOpenUrl " + url);
        if (url.length() == 0 || !url.startsWith("http")) {
            url = defaultUrl;
        }
        try {
            System.out.println("iOpenUrl " + url);

            platformRequest(url);
        } catch (Exception e2) {
        }
    }

    public void callMainCanvas() {
        display.setCurrent(mainCanvas);
    }

    public void callGameCanvas() {
        display.setCurrent(gameCanvas);
    }

    public void midpStop() {
        // Without approval the MIDlet ends at once; with it, a new GetFullScreenAdd is created and
        // asked for its end ad.
        if (isRFWP.equalsIgnoreCase(pasString) == false) {
            destroyApp(true);
        } else {
            fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
            fullScreenAd.showAtEnd();
        }
    }

    protected void pauseApp() {
    }

    private void showStartAd() {
        fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        fullScreenAd.showAtStart();
    }

    public void startMainApp() {
        System.out.println("startMainApp");
        // Approval remembered from an earlier run, not from this session's POST, goes through a
        // LoadingCanvas built with true; otherwise the main canvas is shown directly.
        if (isRFWP.equalsIgnoreCase(pasString) && !serverApproved) {
            LoadingCanvas lc = new LoadingCanvas(this, true);
            display.setCurrent(lc);
        } else {
            callMainCanvas();
        }
    }

    public void ExisMainApp() {
        destroyApp(true);
    }

    public void constructorMainApp() {

    }

}
