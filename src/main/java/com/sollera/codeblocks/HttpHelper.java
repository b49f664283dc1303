/*
 * Posts form-encoded records to a research web server. SendProgramRun reports the player's name,
 * the server's name and IP, and the text of a compiled program; SendSurveyResults reports the same
 * identity fields plus a prior-experience answer and a comment. Both encode each value, build
 * key=value pairs and pass them to HTTPPost, which joins them with & and sends one POST, echoing
 * the response body to standard output. I/O and URL failures are printed as stack traces and not
 * passed back to callers.
 */
package com.sollera.codeblocks;

import com.sollera.codeblocks.program.CompiledProgram;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.bukkit.entity.Player;

public class HttpHelper{
	private static String programRunUrl = "/CodeBlocks/logProgRun.php";
	private static String surveyUrl = "/CodeBlocks/logSurvey.php";
	
	public static void SendProgramRun(CodeBlocksPlugin plugin, Player player, CompiledProgram cProg){
		String n = "name=" + encode(player.getName());
		String s = "servername=" + encode(plugin.getServer().getName());
		String i = "serverip=" + encode(plugin.getServer().getIp());
		String p = "prog=" + encode(cProg.toProgramText());
		
		String[] params = {n,s,i,p};
		HTTPPost(programRunUrl, params);
	}
	
	//Form-encodes a parameter value
	private static String encode(String value){
		// String.valueOf turns a null value into the text "null". UTF-8 is always supported, so
		// the catch only keeps the raw text as a fallback.
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			return text;
		}
	}
	
	//Joins the parameters and performs a POST request
	public static void HTTPPost(String urlBase, String[] params){
		String param = "";
		for(int i = 0; i < params.length ; i++){
			if(i>0){
				param += "&";
			}
			param += params[i];
		}
		
		URL url;
		try {
			 // The setting codeblocks.research (host and port) points the posts at another server.
			 url = new URL("http://"+System.getProperty("codeblocks.research", "research-server.example")+urlBase);
			 HttpURLConnection urlConn = (HttpURLConnection )url.openConnection();
			 urlConn.setDoOutput(true);
			 urlConn.setDoInput(true);
			 urlConn.setInstanceFollowRedirects(false); 
			 urlConn.setRequestMethod("POST"); 
			 urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); 
			 urlConn.setRequestProperty("charset", "utf-8");
			 // The body is already URL-encoded ASCII, so its byte count matches what writeBytes
			 // sends.
			 urlConn.setRequestProperty("Content-Length", Integer.toString(param.getBytes().length));
			 urlConn.setUseCaches (false);
			 try (DataOutputStream wr = new DataOutputStream( urlConn.getOutputStream())) {
				 wr.writeBytes(param);
				 wr.flush();
			 }
			 // The response is read to the end, and each line is printed to standard output.
			 try (BufferedReader in = new BufferedReader(new InputStreamReader(urlConn.getInputStream()))) {
				 String inputLine;
				 while ((inputLine = in.readLine()) != null) 
				     System.out.println(inputLine);
			 }
			 urlConn.disconnect();
			
			 return;
			 
		} 
		catch (MalformedURLException e) {
			e.printStackTrace();
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public static void SendSurveyResults(CodeBlocksPlugin plugin, Player player, String priorExp, String comment){
		String n = "name=" + encode(player.getName());
		String s = "servername=" + encode(plugin.getServer().getName());
		String i = "serverip=" + encode(plugin.getServer().getIp());
		String p = "priorExp=" + encode(priorExp);
		String c = "comment=" + encode(comment);
		
		String[] params = {n,s,i,p,c};
		HTTPPost(surveyUrl, params);
	}
}
