package app.contactsupport;

import com.taltazo.keyuanbao.app.MyApp;

import e.s;
import e.t;
import e.w.a_2;
import e.w.b_2;
import e.w.c_2;
import e.w.e_2;
import e.w.m_2;
import e.w.n;
import e.y.f_2;
import e.y.k_2;
import e.y.l_2;
import e.y.o;
import e.y.q.x2;
import e.y.q.y2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.time.DateHelper;
import app.support.util.MainThread;
import jxl.write.WriteException;
import jxl.write.biff.JxlWriteException;

/**
 * These format and font fields are static and shared by every export. writeSingleRow rebuilds them
 * on each call, and the data rows written later reuse headerFormat, so writeSingleRow has to run
 * first.
 */
public class ExcelExporter {

	public static k_2 titleFormat;
	public static k_2 headerFormat;
	public static k_2 bodyFormat;
	public static l_2 titleFont;
	public static l_2 bodyFont;
	public static l_2 headerFont;

	/**
	 * excel存放的文件是:/xls/name_date_时间戳.xls */
	public static String buildFilePath(String name) {
		// Files go in an xls folder under the app's private files directory, which is created on
		// first use; the result of mkdirs is not checked.
		String xls = MyApp.appContext.getFilesDir().getAbsolutePath() + (File.separator + "xls" + File.separator);
		File file = new File(xls);
		if (!file.exists()){
			file.mkdirs();
		}
		// Result is name, today's date and the current millis joined by underscores, e.g. "report"
		// gives .../xls/report_<date>_1700000000000.xls; the millis keep repeated same-day exports
		// apart.
		xls = //
				new StringBuilder().append(xls).append(name).append("_").append(DateHelper.getTodayDate()).append("_")//
				.append(System.currentTimeMillis()).append(".xls").toString();
		return xls;
	}

	/**
	 * 写一条数据
	 * @param fileName
	 * @param datas
	 */
	public static void writeSingleRow(String fileName, String[] datas) {

		// Failures while building fonts and formats are only printed; the file is still written
		// with whatever formats were assigned by then.
		try {
			titleFont = new l_2(l_2.p, 14, l_2.r, false,
					n.c, e_2.d, m_2.c);
			// 设置标题字体颜色，只读字体不允许修改
			int colour = e_2.l.a;
			boolean readOnly = titleFont.m;
			if (readOnly) {
				throw new JxlWriteException(JxlWriteException.a);
			}
			d.a.t.a_2.C(!readOnly);
			titleFont.d_4 = colour;
			titleFormat = new k_2(titleFont);
			titleFormat.x(a_2.d);
			titleFormat.z(b_2.b, c_2.e);
			titleFormat.y(e_2.k);

			bodyFont = new l_2(l_2.p, 10, l_2.r, false,
					n.c, e_2.d, m_2.c);
			bodyFormat = new k_2(bodyFont);
			bodyFormat.x(a_2.d);
			bodyFormat.z(b_2.b, c_2.e);
			bodyFormat.y(e_2.o);

			headerFont = new l_2(l_2.p, 10, l_2.q, false,
					n.c, e_2.d, m_2.c);
			headerFormat = new k_2(headerFont);
			bodyFormat.x(a_2.d);
			headerFormat.z(b_2.b, c_2.e);

		} catch (WriteException e) {
			e.printStackTrace();
		}

		y2 book = null;
		//2.建立文件
		try {
			// An existing file is reused by path, but the FileOutputStream below truncates it, so
			// its earlier content is replaced.
			File createFile = new File(fileName);
			if (!createFile.exists()) {
				createFile.createNewFile();
			}

			t wbSetting = new t();
			FileOutputStream fos;
			fos = new FileOutputStream(createFile);
			book = new y2(fos, true, wbSetting);

			//3.创建工作表
			o sheet = book.f("Sheet1", 0, true);

			//4.添加标题
			f_2 titleLabel = new f_2(0, 0, fileName, titleFormat);
			x2 sheetImpl = (x2) sheet;
			sheetImpl.c(titleLabel);

			//5.添写入信息
			for (int i = 0; i < datas.length; i++) {
				f_2 label = new f_2(i, 0, datas[i], bodyFormat);
				sheetImpl.c(label);
			}

			sheetImpl.a(0, 360);

			//6. 写入excel表
			book.k();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// book stays null if the file could not be created or opened, hence the guard; errors
			// on close are only printed.
			try {
				if (book != null) {
					book.e();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public interface ExportCallback
	{
		void onSuccess(File printFile);
		void onError(String msg);
	}

	/**
	 * Runs on MainThread.executor: the headers are written as a new file, then the file is
	 * reopened and the data rows are appended. Results reach the caller through
	 * MainThread.post, never directly from the worker thread. With null or empty datas, no
	 * callback fires.
	 */
	public static void exportAsync(final String[] headers,
			final List<List<String>> datas, final String outPutPath, final ExportCallback callback) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				//第一次创建xls文件 写入标题
				writeSingleRow(outPutPath, headers);
				//第二次写入数据
				List dataList = datas;
				String sheetName = outPutPath;
				 ExportCallback cb  = new ExportCallback() {
					
					@Override
					public void onSuccess(final File printFile) {
						MainThread.post(new Runnable() {
							@Override
							public void run() {
								callback.onSuccess(printFile);
							}
					});
					}
					
					@Override
					public void onError(final String msg) {
						MainThread.post(new Runnable() {
							@Override
							public void run() {
								callback.onError(msg);
							}
					});
					}
				};
				
				InputStream is = null;
				y2 book = null;
				if(dataList != null && dataList.size() > 0){
					try {
						t ws = new t();
						ws.n = "UTF-8";
						File file = new File(sheetName);
						is = new FileInputStream(file);
						s wb_in = s.d(is);

						FileOutputStream fos = new FileOutputStream(file);

						book = new y2(fos, wb_in, true, new t());
						o sheet = book.i(0);

						f_2 title;
						// Data row r goes to row index r + 1, which leaves index 0 for the headers
						// written by writeSingleRow.
						for(int row = 0; row < dataList.size(); row++ ){
							List<String> itemInfo = (List<String>) dataList.get(row);

							for(int col = 0; col < itemInfo.size(); col ++){

								title = new f_2(col, row + 1,
										itemInfo.get(col),
										headerFormat);
								sheet.c(title);
								// The value is 10 for null or empty text, otherwise length * 2 +
								// 10, e.g. "abc" gives 16. It is passed again for every row, so
								// the last row decides it for each column.
								sheet.d(col, itemInfo.get(col) == null || "".equals(itemInfo.get(col)) ? 10 : itemInfo.get(col).length() * 2 + 10);
							}
							sheet.a(row + 1, 350); 
						}
						book.k();
						cb.onSuccess(file);
					} catch (Exception e) {
						e.printStackTrace();
						// getMessage() can be null, and that null is passed on to onError.
						cb.onError(e.getMessage());
					} finally {
						try {
							if (book != null) {
								book.e();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							if (is != null) {
								is.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		MainThread.executor.execute(runnable);
	}
	
	/**
	 * 在已有的xls表中写入数据
	 * @param dataList
	 * @param sheetName
	 */
	public static void writeSheets(List dataList, String sheetName) {
		InputStream is = null;
		y2 book = null;

		// dataList must not be null, since size() is called before any check. The file must
		// already exist. Errors are only printed, and nothing reports the result.
		if(dataList.size() > 0){
			try {
				t ws = new t();
				ws.n = "UTF-8";
				is = new FileInputStream(new File(sheetName));
				s wb_in = s.d(is);

				File file = new File(sheetName);
				FileOutputStream fos = new FileOutputStream(file);

				book = new y2(fos, wb_in, true, new t());
				o sheet = book.i(0);

				f_2 title;
				for(int row = 0; row < dataList.size(); row++ ){
					List<String> itemInfo = (List<String>) dataList.get(row);

					for(int col = 0; col < itemInfo.size(); col ++){

						title = new f_2(col, row + 1,
								itemInfo.get(col),
								headerFormat);
						sheet.c(title);
						sheet.d(col, itemInfo.get(col) == null || "".equals(itemInfo.get(col)) ? 10 : itemInfo.get(col).length() * 2 + 10);
					}
					sheet.a(row + 1, 350); 
				}
				book.k();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (book != null) {
						book.e();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
