/*
 * Plays a run of AMR clips, one per verse, from "/Audio/" plus a three-digit code and a
 * three-digit verse number. play pads the strings, builds the first player and starts it. Each
 * END_OF_MEDIA event starts a thread running run, which closes the finished player and starts the
 * next one until startIndex plus playerIndex reaches lastAye. pause, stop and resume all act on
 * players[playerIndex], so play must have run before them. The padded sooreCode and startIndex set
 * by play are reused by run for every later file name.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public final class GameState implements PlayerListener,Runnable{ 
        public Thread thread;
    	public Player[] players;
    	public int playerIndex;
        private VolumeControl volume = null;
        public Midlet midlet;
        public int speed;
        public InputStream audioStream;
        private String sooreCode;
        private String startIndex;
        private String lastAye;
        private String fileName;
           
        public GameState(){
                playerIndex=0;
	}

         public final void play(String soore, String firstAye,String lastAye,Midlet midlet){
        	   this.midlet=midlet;
  	           startIndex=firstAye;
        	   sooreCode=soore;
        	   this.lastAye=lastAye;
        	   
        	   // Turns a first verse of "1" into "0", which pads to "000" and so plays
        	   // bismillah_0.amr first. run then plays file 001 next.
        	   if(startIndex.equals("1")){
        		   startIndex="0";
        	   }
        	    
        	   // Pads to three digits, so "7" gives "007" and "45" gives "045". Values of 100 or
        	   // more are left as they are. A non-numeric string throws NumberFormatException out
        	   // of play, because this is outside the try.
        	   if(Integer.parseInt(startIndex)<10){
            		   startIndex="00"+startIndex;
            	   }else if(Integer.parseInt(startIndex)>=10 && Integer.parseInt(startIndex)<100){
            		   startIndex="0"+startIndex;
            	   }
        	   
        	   
			   // Soore 7 with start 12 gives "/Audio/007012.amr".
			   if(Integer.parseInt(sooreCode)<10){
			        	   sooreCode="00"+sooreCode;
			       	   }else if(Integer.parseInt(sooreCode)>=10 && Integer.parseInt(sooreCode)<100){
			        	   sooreCode="0"+sooreCode;
			       	          }

			          
	    	   // audio file play code
		      players= new Player[1000];
		         
		      		         
				try {
					   
					   // The sum loses its padding, so it is padded again. For example, start
					   // "012" with playerIndex 0 gives "012".
					   fileName=String.valueOf(playerIndex+Integer.parseInt(startIndex));
					   if(Integer.parseInt(fileName)<10){
							   fileName="00"+fileName;
					   }else if(Integer.parseInt(fileName)>=10 && Integer.parseInt(fileName)<100){
							   fileName="0"+fileName;
					   }

					    if (fileName.equals("000")){
						   audioStream = getClass().getResourceAsStream("/Audio/bismillah_0.amr");
					  }else{
						   audioStream = getClass().getResourceAsStream("/Audio/"+sooreCode+fileName+".amr");
					 }

					 players[playerIndex] = Manager.createPlayer(audioStream,"audio/amr");
					 players[playerIndex].addPlayerListener(this);
					 // Controls come from a realized player, so realize runs before the volume
					 // lookup. The volume is set to 100 only when the player offers a
					 // VolumeControl.
					 players[playerIndex].realize();
					 volume = (VolumeControl)players[playerIndex].getControl("VolumeControl");
						    	if( volume != null)
						    	{
						    		volume.setLevel(100);
						    	}
					players[playerIndex].prefetch();
					       
					players[playerIndex].start();   
										        
					} catch (Exception e) {
						  // Any exception while building or starting the player goes to warning7
						  // instead of being thrown.
						  this.midlet.warning7(); 
						 }
         }
   	

   public final void playerUpdate(Player player, String event, Object eventData) {
	if(event.equals(PlayerListener.END_OF_MEDIA))  {
		        // The next track is set up on a new thread, not inside the listener callback.
		        thread=new Thread(this);
                thread.start();
	  	       }	
	         }
   
   public final synchronized void pause(){
		try {
			       // A stopped Player keeps its position, so resume's start continues from the
			       // same place.
			       players[playerIndex].stop();		
		} catch (MediaException e) {
			e.printStackTrace();
		}  
   }

   public final synchronized void stop(){
       try{
       // Each check reads the state again. A started player is stopped, then deallocated, then
       // closed, all in one call.
       if(players[playerIndex].getState() == Player.STARTED){
		players[playerIndex].stop();
       } 

       if(players[playerIndex].getState() == Player.PREFETCHED){
       players[playerIndex].deallocate();
       }

       if(players[playerIndex].getState() == Player.REALIZED || players[playerIndex].getState() == Player.UNREALIZED){
       	players[playerIndex].close();
       }
       }catch (MediaException e) {
		e.printStackTrace();
	}   
   }
   
   public final synchronized void resume(){   	
       	try{
	   players[playerIndex].start();
	      }catch(MediaException e){
		   e.printStackTrace();		
	    }
     }

   // plays the next track once the current one has finished, up to the section's last aye
   public final synchronized void run(){
		// Any exception ends the sequence without notice, because the catch below is empty.
		try{
			// With start 12 and lastAye 14, files 012, 013 and 014 play. When playerIndex reaches
			// 2 the sum is 14, and run returns.
			if(playerIndex+Integer.parseInt(startIndex)>=Integer.parseInt(lastAye)) return;
			// Advances before the file name is built. Only the first track can map to the
			// bismillah resource. The finished track's player and stream are released first.
			playerIndex++;
			players[playerIndex-1].close();
			audioStream.close();
			fileName=String.valueOf(playerIndex+Integer.parseInt(startIndex));
			if(Integer.parseInt(fileName)<10){
						   fileName="00"+fileName;
			}else if(Integer.parseInt(fileName)>=10 && Integer.parseInt(fileName)<100){
						   fileName="0"+fileName;
			}
	     audioStream = getClass().getResourceAsStream("/Audio/"+sooreCode+fileName+".amr");
         players[playerIndex] = Manager.createPlayer(audioStream,"audio/amr");
		 players[playerIndex].addPlayerListener(this);
		 players[playerIndex].realize();
		 volume = (VolumeControl)players[playerIndex].getControl("VolumeControl");
		    	if( volume != null)
		    	{
		    		volume.setLevel(100);
		    	}
		players[playerIndex].prefetch();
		players[playerIndex].start(); 
		
		}catch(Exception e){
		
		}
	}

 }
