/*
 * Fetches and submits global leaderboard scores with AsyncHttpClient GET requests, and keeps the
 * player's best score and name in SharedPreferences. getScore shows a progress dialog and asks for
 * the board. On success it parses the JSON into GlobalLeaderBoardActivity's static list and rank,
 * then starts that activity. userNameEnput asks for a name, saves a valid one, and calls
 * scoreSendToServer with boardAfterSend set, so getScore runs once the send is answered. Results
 * pass through static fields here and on GlobalLeaderBoardActivity, and every dialog and launch
 * uses the static Gameresult.gameresult as its context.
 */
package com.alrario.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selnotro.templeherosrun.R;
import com.teldalio.templeplacerun.Config;
import com.teldalio.templeplacerun.Gameresult;
import com.teldalio.templeplacerun.Splash;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Getscoreinfo {
   /**
    * Both values are static, so every instance sees what getScoreNName last loaded; until it runs
    * they stay 0 and empty.
    */
   public static  int bestScore=0;
    public static String userName="";

   /**
    * The dialog opens before the request and is dismissed in both callbacks, so an answered
    * request never leaves it showing.
    */
   public void getScore(){
        try{
            progressDialog = ProgressDialog.show(Gameresult.gameresult, null , Gameresult.gameresult.getResources().getString(R.string.action_settings));
            String URL = Config.getScoreBaseURL ;
            RequestParams params = new RequestParams() ;
            // The app id is "SM" joined to Config.leaderBoardID, so an id of 12 is sent as "SM12";
            // scoreSendToServer builds it the same way, so both calls address one board.
            params.put("smAppId","SM"+Config.leaderBoardID);

            // Asks for at most 100 entries, highest first, for level 0, the same level that scores
            // are saved under.
            params.put("limit", 100);
            params.put("order","DESC") ;
            params.put("deviceId", Splash.m_androidId) ;
            params.put("level", 0) ;
            AsyncHttpClient client = new AsyncHttpClient() ;

            client.get(URL, params, new AsyncHttpResponseHandler(){

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    // Parsing must finish before the launch because GlobalLeaderBoardActivity
                    // reads the static list and rank only in its onCreate.
                    parseScoreJsonData(new String(responseBody));
                    progressDialog.dismiss();

                    Intent iv = new Intent(Gameresult.gameresult, GlobalLeaderBoardActivity.class);
                    iv.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Gameresult.gameresult.startActivity(iv);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable error) {

                    // On failure only the dialog closes and the leaderboard is not opened.
                    progressDialog.dismiss();

                }
            }) ;

        }
        catch(Exception e){System.out.println("Exception " + e);}
    }
    /**
     * The response must be an object whose "score" member is an array, given as an array or as
     * text. For example, {"score":[{"name":"X","score":120}],"user-position":"5"} gives one entry
     * with rank "1", score "120" and userPosition "5".
     */
    private void parseScoreJsonData(String jsonResult){

        try {
            JSONObject jsn = new JSONObject(jsonResult);
            // getString returns the array's text, which is parsed again below. A missing "score"
            // throws JSONException and leaves the list as it was.
            String scArr = jsn.getString("score");
            // A missing "user-position" becomes "" through getJsonValue, which the activity shows
            // as N/A.
            GlobalLeaderBoardActivity.userPosition=getJsonValue("user-position",jsn);
            JSONArray scoreArray = new JSONArray(scArr);
            int scoreLen = scoreArray.length();
            // The list is replaced before it is filled, so entries from an earlier fetch never
            // remain. An error inside the loop leaves only the entries parsed so far.
            GlobalLeaderBoardActivity.arr_glArrayList=new ArrayList<GlobalLeaderboardBean>();
            for (int scoreCounter = 0; scoreCounter < scoreLen; scoreCounter++) {
                JSONObject eachScoreObject = scoreArray.getJSONObject(scoreCounter);
                GlobalLeaderboardBean glBean= new GlobalLeaderboardBean();
                glBean.setName(getJsonValue("name",eachScoreObject));
                glBean.setScore(getJsonValue("score",eachScoreObject));
                glBean.setCountry(getJsonValue("country",eachScoreObject));
                glBean.setDifficultyLevel(getJsonValue("level",eachScoreObject));
                // The rank comes from the position in the response plus one, so the third entry
                // gets "3". It matches the board only because the request asked for DESC order.
                glBean.setSn("" + (scoreCounter + 1));
                GlobalLeaderBoardActivity.arr_glArrayList.add(glBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the member as a string, or "" when it is missing or any exception occurs. Android's
     * getString turns numbers into text, so 120 becomes "120".
     */
    private String getJsonValue(String label,JSONObject obj){
        String data="";
        try{
            data=obj.getString(label);
            System.out.println("valueeeeeee update"+data );
        }catch(Exception jsone){
            data="";
        }
        return data;
    }


    /**
     * Fire-and-forget GET for level 0 with an empty comment. The response and any failure are
     * ignored, except that after the name prompt the board is fetched once the send is answered.
     */
    public void scoreSendToServer(int score){

        try
        {
            String URL = Config.saveScoreBaseURL ;
            RequestParams params = new RequestParams() ;
            params.put("smAppId", "SM"+Config.leaderBoardID) ;
            // Sends the static userName, so getScoreNName or saveScoreNName has to run first or
            // the name goes out empty.
            params.put("name", userName) ;
            params.put("score",score) ;
            params.put("deviceId", Splash.m_androidId) ;
            params.put("level", 0) ;
            String countryKey="";
            params.put("comment", countryKey) ;
            AsyncHttpClient client = new AsyncHttpClient() ;

            client.get(URL, params, new AsyncHttpResponseHandler(){

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    System.out.println("onSuccess ");
                    // Once userNameEnput has set boardAfterSend it stays true, so every later send
                    // on this instance also opens the board.
                    if (boardAfterSend) getScore();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable error) {
                    // Handled the same as success, so the board opens whether or not the score was
                    // stored.
                    if (boardAfterSend) getScore();
                }
            }) ;

        }
        catch(Exception e){System.out.println("Exception " + e);}

    }
    /**
     * Set by getScore and dismissed by the callbacks of its request.
     */
    ProgressDialog progressDialog;
    /**
     * False by default, so a direct scoreSendToServer call does not open the board. Only the name
     * prompt sets it.
     */
    boolean boardAfterSend;
    /**
     * Loads the stored best score and name into the statics, defaulting to 0 and "".
     */
    public void getScoreNName(Context con){
        SharedPreferences sharedpreferences = con.getSharedPreferences("SaveScore_runerGame", Context.MODE_PRIVATE);
        bestScore = sharedpreferences.getInt("bestScore", 0);
        userName = sharedpreferences.getString("UserName", "");
    }
    /**
     * commit writes synchronously, so the reload that follows reads the values just written.
     */
    public void saveScoreNName(Context context,int bestscore,String name){
        SharedPreferences sharedpreferences = context.getSharedPreferences("SaveScore_runerGame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("bestScore", bestscore);
        editor.putString("UserName", name);
        editor.commit();
        getScoreNName(context);
    }

    AlertDialog alertDialog;
    /**
     * The dialog is built on the calling thread but shown through runOnUiThread. Because it cannot
     * be cancelled, only Ok or Cancel closes it.
     */
    public void userNameEnput(){

        LayoutInflater li = LayoutInflater.from(Gameresult.gameresult);
        View promptsView = li.inflate(R.layout.prompts, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Gameresult.gameresult);
        // set prompts.xml to alertdialog builder
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);

        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String strName = userInput.getText().toString();
                                boolean valid;

                                // A name is accepted only if it has letters and spaces alone and
                                // is longer than 3 characters. "abc" is too short, "ab c" passes,
                                // and "abc1" fails the pattern.
                                String _regex = "^[a-zA-Z ]+$";
                                Pattern pat = Pattern.compile(_regex);
                                Matcher matcher = pat.matcher(strName);
                                valid = matcher.matches();

                                if((strName.length()>3) && valid){

                                    // Keeps the stored bestScore and only changes the name, but
                                    // submits Gameresult.gameScore. The board is fetched once the
                                    // send is answered, so it holds the score.
                                    saveScoreNName(Gameresult.gameresult.getApplicationContext(), bestScore, strName);
                                    boardAfterSend = true;
                                    scoreSendToServer(Gameresult.gameScore);
                                }else{

                                    Toast.makeText(Gameresult.gameresult.getApplicationContext(),"please input correct name",Toast.LENGTH_SHORT).show();
                                    // Ok has closed this prompt, so a new one asks again.
                                    userNameEnput();

                                }


                            }


                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // Cancel closes the prompt without saving, sending or opening the
                                // board.
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        alertDialog = alertDialogBuilder.create();

        // show it
        Gameresult.gameresult.runOnUiThread(new Runnable() {
            public void run() {

                alertDialog.show();
            }
        });

    }
}
