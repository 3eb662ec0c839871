/*
 * Keeps numbered byte records in memory and persists them to the file "rms_" + name. The file
 * holds an int count, then each record as an int length and its bytes. The constructor reads that
 * form back and close rewrites it whole. Records are copied on the way in and the way out, so
 * callers never share arrays with the store.
 */
package com.telrivel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.CwaActivity;

/**
 * A record store kept in one file of the app's files folder. Records are numbered from 1;
 * changes are written by close().
 */
public class GameRms {
	private final File file;
	private final List<byte[]> records = new ArrayList<byte[]>();

	public GameRms(String name) {
		file = new File(CwaActivity.getContextInstance().getFilesDir(), "rms_" + name);
		if (file.exists()) {
			try {
				DataInputStream in = new DataInputStream(new FileInputStream(file));
				try {
					int sum = in.readInt();
					for (int i = 0; i < sum; i++) {
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						records.add(data);
					}
				} finally {
					in.close();
				}
			} catch (IOException e) {
				GameLogic.myPrintln("rms read failed: " + e);
				records.clear();
			}
		}
	}

	public int getRecordNums() {
		return records.size();
	}

	public int addRecord(byte[] data, int offset, int length) {
		records.add(copy(data, offset, length));
		return records.size();
	}

	public byte[] getRecord(int id) {
		// Ids start at 1, so id 1 is list index 0; an id outside 1..getRecordNums() throws from
		// the list.
		byte[] data = records.get(id - 1);
		return copy(data, 0, data.length);
	}

	public void setRecord(int id, byte[] data, int offset, int length) {
		records.set(id - 1, copy(data, offset, length));
	}

	public void close() {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (byte[] data : records) {
					out.writeInt(data.length);
					out.write(data);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			GameLogic.myPrintln("rms write failed: " + e);
		}
	}

	private static byte[] copy(byte[] data, int offset, int length) {
		byte[] record = new byte[length];
		System.arraycopy(data, offset, record, 0, length);
		return record;
	}
}
