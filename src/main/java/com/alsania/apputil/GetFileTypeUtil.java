package com.alsania.apputil;

public class GetFileTypeUtil {
	
	/**
	 * Picks a MIME type by substring match anywhere in the name, not only the extension, checked
	 * top to bottom; "a.pdf.txt" gives "application/pdf". A ".docx" or ".pptx" name is already
	 * caught by ".doc" or ".ppt". Null input throws.
	 */
	public static String getFileType(String file)
	{			
			String sType;
			if (file.contains(".doc")|| file.contains(".docx")) {
	            // Word document
	            sType = "application/doc";
	        } else if(file.contains(".pdf")) {
	        		// PDF file
	            sType =  "application/pdf";
	        } else if(file.contains(".ppt") || file.contains(".pptx")) {
	            // Powerpoint file
	            sType =  "application/vnd.ms-powerpoint";
	        } else if(file.contains(".xls") || file.contains(".xlsx")) {
	            // Excel file
	            sType =  "application/vnd.ms-excel";	            
	        } else if(file.contains(".zip") || file.contains(".rar")) {
	            // ZIP or RAR archive
	        	sType =  "application/zip";
	        } else if(file.contains(".rtf")) {
	            // RTF file
	        	sType =  "application/rtf";
	        } else if(file.contains(".wav") || file.contains(".mp3")) {
	            // WAV or MP3 audio file
	        	sType =  "audio/x-wav";
	        } else if(file.contains(".gif")) {
	            // GIF file
	        	sType =  "image/gif";
	        } else if(file.contains(".jpg") || file.contains(".jpeg") || file.contains(".png")) {
	            // JPG or PNG image
	        	sType =  "image/jpeg";
	        } else if(file.contains(".txt")) {
	            // Text file
	            sType =  "text/plain";
	        } else if(file.contains(".3gp") || file.contains(".mpg") || file.contains(".mpeg") || file.contains(".mpe") || file.contains(".mp4") || file.contains(".avi")) {
	            // Video files
	            sType =  "video/*";
	        } else {
	        		// unknown extension: any installed application may open it
	            sType =  "*/*";
	        }
			return sType;
	}
	
}
