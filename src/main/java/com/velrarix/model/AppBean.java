package com.velrarix.model;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * classType holds the simple name of the runtime class, for example "AppImageItem" for
 * com.velrarix.model.app.AppImageItem.
 */
public class AppBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String classType = "";

	public AppBean() {
		String className = getClass().getName();
		// classType is the simple class name (last dot-separated token)
		StringTokenizer token = new StringTokenizer(className, ".");
		while (token.hasMoreElements()) {
			Object object = token.nextElement();
			// countTokens() is 0 only once the last token has been taken.
			if (token.countTokens() == 0) {
				classType = (String) object;
			}
		}
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	/**
	 * 对象写入磁盘
	 * 
	 * @param filePath
	 *            磁盘文件路径
	 * @return true 操作成功，false 操作失败
	 */
	public boolean writeToFile(String filePath) {

		// Any exception, including failing to open the file, is printed and turned into a false
		// return; the file is closed either way.
		boolean ret = false;
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(filePath);
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					fileOutputStream);
			// Every object reachable from this one must be Serializable.
			objectOutputStream.writeObject(this);
			objectOutputStream.close();
			fileOutputStream.close();
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
			}
		}
		return ret;
	}

}
