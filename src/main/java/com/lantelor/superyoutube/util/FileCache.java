/*
 * Static helpers for an image cache on disk under the app cache's img folder. Entries are named by
 * the MD5 hex of a key and stored as whole byte arrays. Each entry is paired with a sidecar file
 * at the same path plus ".time" that holds a write time in milliseconds. The file methods are
 * synchronized on the class, so reads, writes and timestamp changes do not overlap within the
 * process.
 */
package com.lantelor.superyoutube.util;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

public class FileCache {
	
	/**
	 * One digest is shared by all calls; md5Hex is synchronized because a MessageDigest keeps
	 * state between updates.
	 */
	private static MessageDigest digest  = null;
	
	static{
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static File getCacheDir(Context context){
		File f = context.getCacheDir();
		// Only builds the path; the folder is not created here.
		return new File(f, "img");
	}
	
	public static synchronized String md5Hex(String s){
		// getBytes uses the platform default charset.
		return toHex(digest.digest(s.getBytes()));
	}
	
	private static String toHex(byte[] bytes){
	    final char[] HEX_DIGITS = {
		     '0', '1', '2', '3', '4', '5', '6', '7',
		     '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
		    };
		StringBuilder builder = new StringBuilder();
		for (byte b : bytes) {
			// The mask drops sign-extended bits: byte 0xAF widens to 0xFFFFFFAF, shifts to
			// 0x0FFFFFFA and masks to 0xA. With the low nibble 0xF, that gives "af".
			char c1 = HEX_DIGITS[(b >>> 4) & 0x0f];
			char c2 = HEX_DIGITS[b & 0x0f];
			builder.append(new char[] { c1, c2 });
		}
		return builder.toString();
	}
	
	public static synchronized void writeBytes(File file, byte[] data) throws IOException{
		BufferedOutputStream writer = new BufferedOutputStream(new FileOutputStream(file));
		try {
			writer.write(data);
		} finally {
			writer.close();
		}
	}
	
	public static synchronized byte[] readBytes(File file) throws IOException{
		byte[] bytes = new byte[(int)file.length()];
		RandomAccessFile reader = new RandomAccessFile(file, "r");
		reader.readFully(bytes);
		reader.close();
		return bytes;
	}
	
	public static synchronized void deleteTimestamp(File file){
		File time = new File(file.getPath() + ".time");
		if(time.exists()){
			time.delete();
		}
	}
	
	public static synchronized long readTimestamp(File file){
		// Stays 0 when no timestamp file exists or its first line cannot be parsed as a number.
		long t = 0;
		String filename = file.getPath() + ".time";
		File timestamp = new File(filename);
		if(timestamp.exists()){
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(timestamp));
				t = Long.parseLong(reader.readLine());
			}catch(Exception ex){
				ex.printStackTrace();
			}finally{
				if(reader != null){
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return t;
	}
	
	public static synchronized void writeTimestamp(File file){
		String filename = file.getPath() + ".time";
		File timestamp = new File(filename);
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(timestamp));
			try {
				writer.write(String.valueOf(System.currentTimeMillis()));
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
