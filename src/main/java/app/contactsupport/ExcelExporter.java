/*
 * Builds .xls files under the app's files/xls folder and fills them with jxl. writeSingleRow
 * creates or overwrites a file with one row and rebuilds the shared static fonts and formats.
 * writeSheets and exportAsync reopen that file and append rows from row 1 using headerFormat,
 * which only writeSingleRow sets, so writeSingleRow must run first. exportAsync runs both steps on
 * a worker and posts the outcome to the main thread.
 */
package app.contactsupport;

import com.taltazo.keyuanbao.app.MyApp;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.biff.WritableWorkbookImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.support.util.MainThread;
import jxl.write.WriteException;
import jxl.write.biff.JxlWriteException;

public class ExcelExporter {

	/**
	 * Static and shared by every call: writeSingleRow reassigns them each time, and the append
	 * code reads headerFormat from here.
	 */
	public static WritableCellFormat titleFormat;
	public static WritableCellFormat headerFormat;
	public static WritableCellFormat bodyFormat;
	public static WritableFont titleFont;
	public static WritableFont bodyFont;
	public static WritableFont headerFont;

	/**
	 * excel存放的文件是:/xls/name_date_时间戳.xls */
	public static String buildFilePath(String name) {
		// Resolves to <filesDir>/xls/, creating the folder if missing; for name "report" the
		// result is <filesDir>/xls/report_<date>_<millis>.xls.
		String xls = MyApp.appContext.getFilesDir().getAbsolutePath() + (File.separator + "xls" + File.separator);
		File file = new File(xls);
		if (!file.exists()){
			file.mkdirs();
		}
		xls = //
				new StringBuilder().append(xls).append(name).append("_").append(AppHelper.getCurrentDate()).append("_")//
				.append(System.currentTimeMillis()).append(".xls").toString();
		return xls;
	}

	/**
	 * 写一条数据
	 * @param fileName
	 * @param datas
	 */
	public static void writeSingleRow(String fileName, String[] datas) {

		try {
			// Fonts and formats are rebuilt on every call; a WriteException is only printed, and
			// the file is still written with whatever formats were built.
			titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
			// 设置标题字体颜色，只读字体不允许修改
			titleFont.setColour(Colour.LIGHT_BLUE);
			titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			titleFormat.setBackground(Colour.VERY_LIGHT_YELLOW);

			bodyFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
			bodyFormat = new WritableCellFormat(bodyFont);
			bodyFormat.setAlignment(Alignment.CENTRE);
			bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			bodyFormat.setBackground(Colour.GRAY_25);

			headerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
			headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

		} catch (WriteException e) {
			e.printStackTrace();
		}

		// Declared outside the try so the finally block can close the workbook even when writing
		// fails.
		WritableWorkbookImpl book = null;
		//2.建立文件
		try {
			File createFile = new File(fileName);
			if (!createFile.exists()) {
				createFile.createNewFile();
			}

			WorkbookSettings wbSetting = new WorkbookSettings();
			FileOutputStream fos;
			// Opening a FileOutputStream without append empties any existing file, so each call
			// starts a fresh workbook.
			fos = new FileOutputStream(createFile);
			book = new WritableWorkbookImpl(fos, true, wbSetting);

			//3.创建工作表
			WritableSheet sheet = book.createSheet("Sheet1", 0);

			//4.添加标题
			Label titleLabel = new Label(0, 0, fileName, titleFormat);
			WritableSheet sheetImpl = sheet;
			sheetImpl.addCell(titleLabel);

			//5.添写入信息
			for (int i = 0; i < datas.length; i++) {
				// Row 0 takes datas in column order, e.g. {"Name","Phone"} puts Name in A1 and
				// Phone in B1.
				Label label = new Label(i, 0, datas[i], bodyFormat);
				sheetImpl.addCell(label);
			}

			sheetImpl.setRowView(0, 360);

			//6. 写入excel表
			book.write();
		} catch (Exception e) {
			// Failures are only printed; the caller is not told whether the file was written.
			e.printStackTrace();
		} finally {
			try {
				if (book != null) {
					book.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Receives the written file on success, or the exception message on failure, which may be
	 * null.
	 */
	public interface ExportCallback
	{
		void onSuccess(File printFile);
		void onError(String msg);
	}

	/**
	 * Runs on MainThread.executor: the headers are written as a new file, then the file is
	 * reopened and the data rows are appended. Results reach the caller through
	 * MainThread.post, never directly from the worker thread. With null or empty datas,
	 * onSuccess receives the file holding only the headers.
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
				 // Wraps the caller's callback so both outcomes are re-posted through
				 // MainThread.post instead of running on the worker.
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
				WritableWorkbookImpl book = null;
				// Null or empty datas skip reopening the file.
				if(dataList != null && dataList.size() > 0){
					try {
						WorkbookSettings ws = new WorkbookSettings();
						ws.setEncoding("UTF-8");
						File file = new File(sheetName);
						is = new FileInputStream(file);
						// The workbook is parsed from the input stream before the output stream is
						// opened, because opening that stream empties the same file.
						Workbook wb_in = Workbook.getWorkbook(is);

						FileOutputStream fos = new FileOutputStream(file);

						// Built as a copy of wb_in, so the existing row 0 is kept and new cells
						// are added to it.
						book = new WritableWorkbookImpl(fos, wb_in, true, new WorkbookSettings());
						WritableSheet sheet = book.getSheet(0);

						Label title;
						for(int row = 0; row < dataList.size(); row++ ){
							List<String> itemInfo = (List<String>) dataList.get(row);

							for(int col = 0; col < itemInfo.size(); col ++){

								// Data row r goes to sheet row r+1 and column c, e.g.
								// datas.get(0).get(2) lands in C2, styled with the plain bordered
								// headerFormat.
								title = new Label(col, row + 1,
										itemInfo.get(col),
										headerFormat);
								sheet.addCell(title);
								// Width is 10 for null or empty text, else length*2+10, e.g.
								// "13800" gives 20. Each later row resets the width, so the last
								// row's value in a column sets it.
								sheet.setColumnView(col, itemInfo.get(col) == null || "".equals(itemInfo.get(col)) ? 10 : itemInfo.get(col).length() * 2 + 10);
							}
							sheet.setRowView(row + 1, 350); 
						}
						book.write();
						// Reported after write but before finally closes the book; cb only posts,
						// so the caller's code runs later on the main thread.
						cb.onSuccess(file);
					} catch (Exception e) {
						e.printStackTrace();
						cb.onError(e.getMessage());
					} finally {
						try {
							if (book != null) {
								book.close();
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
				} else {
					// With no rows to add, the file from writeSingleRow is reported as is.
					cb.onSuccess(new File(sheetName));
				}
			}
		};
		// Returns at once; the work and both callbacks happen after the caller continues.
		MainThread.executor.execute(runnable);
	}
	
	/**
	 * 在已有的xls表中写入数据
	 * @param dataList
	 * @param sheetName
	 */
	public static void writeSheets(List dataList, String sheetName) {
		InputStream is = null;
		WritableWorkbookImpl book = null;

		// A null dataList throws a NullPointerException here. Unlike exportAsync, this runs on the
		// calling thread and reports nothing; errors are only printed.
		if(dataList.size() > 0){
			try {
				WorkbookSettings ws = new WorkbookSettings();
				ws.setEncoding("UTF-8");
				is = new FileInputStream(new File(sheetName));
				Workbook wb_in = Workbook.getWorkbook(is);

				File file = new File(sheetName);
				FileOutputStream fos = new FileOutputStream(file);

				book = new WritableWorkbookImpl(fos, wb_in, true, new WorkbookSettings());
				WritableSheet sheet = book.getSheet(0);

				Label title;
				for(int row = 0; row < dataList.size(); row++ ){
					List<String> itemInfo = (List<String>) dataList.get(row);

					for(int col = 0; col < itemInfo.size(); col ++){

						title = new Label(col, row + 1,
								itemInfo.get(col),
								headerFormat);
						sheet.addCell(title);
						// Same width rule as in exportAsync: 10 for empty text, else length*2+10.
						sheet.setColumnView(col, itemInfo.get(col) == null || "".equals(itemInfo.get(col)) ? 10 : itemInfo.get(col).length() * 2 + 10);
					}
					sheet.setRowView(row + 1, 350); 
				}
				book.write();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (book != null) {
						book.close();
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
