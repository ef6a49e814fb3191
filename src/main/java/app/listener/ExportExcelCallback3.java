/*
 * Handles the export API result for the Alibaba screen. A failure only closes the loading dialog.
 * A success downloads the returned file_url into the app's download path, and
 * DownloadProgressListener2 tracks the transfer.
 */
package app.listener;

import app.contactsupport.AppHelper;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;
import com.taltazo.keyuanbao.ui.AlibabaActivity;
import net.zendezo.FileDownloader;

import java.io.File;
import java.io.IOException;

public class ExportExcelCallback3 implements Api.Callback {

	public final AlibabaActivity activity;
	public ExportExcelCallback3(AlibabaActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onFial(int i, String str) {
		this.activity.loadingDialog.dismiss();
	}
	@Override
	public void onSuccess(Object orig) {
		ExportExcelDO eedo = (ExportExcelDO) orig;
		String[] split = eedo.file_url.split("/");
		// The file name is the last segment of the URL. For example, a URL ending in /a/b.xlsx is
		// saved as b.xlsx.
		final String fileName4 = AppHelper.getDownloadFilePath(split[split.length - 1]);
		File file = new File(fileName4);
		if (!file.exists()) {
			// If the file can't be created, the error is printed and the download still starts.
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileDownloader.getInstance().download(eedo.file_url, file, new DownloadProgressListener2(this));
	}
}
