package app.contacts.dial.excel;

/**
 * Excel 号码导入监听器
 */
public interface ExcelImportTarget {
}
