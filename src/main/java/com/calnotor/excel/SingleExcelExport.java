/*
 * Writes map rows to one .xlsx workbook in the default export path. The public constructor adds
 * the extension, then a chain of init overloads fills in the default directory, builds the writer
 * and sheet, and stores them along with fullPath. write turns each map into a row ordered by the
 * header list; finish closes the writer.
 */
package com.calnotor.excel;

import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.util.ListUtils;
import com.alibaba.excel.write.metadata.WriteSheet;

import java.util.List;
import java.util.Map;

public class SingleExcelExport implements ExcelExport {

    List<ExcelHead> head;

    ExcelWriter excelWriter;

    WriteSheet writeSheet;

    String fileName;

    String filePath;

    String fullPath;

    /**
     * Leaves every field null, and the null check in finish lets such an instance be finished
     * without error.
     */
    public SingleExcelExport(){}

    public SingleExcelExport(List<ExcelHead> head,String fileName,String sheetName) {
        // The extension is added before init, so the file the writer creates and fullPath name the
        // same file.
        fileName=ExcelExportUtils.addExcelExtFileName(fileName);
        init(head,fileName,sheetName);
    }

    private void init(List<ExcelHead> head,String fileName,String sheetName) {
        init(head,ExcelExportUtils.getDefaultExportPath(),fileName,sheetName);
    }

    private  void init(List<ExcelHead> head,String filePath, String fileName,String sheetName) {
        init(
                ExcelExportUtils.createExcelWriter(fileName,filePath,head),
                ExcelExportUtils.createExcelWriteSheet(sheetName),
                head,filePath,fileName);
    }

    private void init(ExcelWriter excelWriter, WriteSheet writeSheet, List<ExcelHead> head,String filePath,String fileName) {
            this.excelWriter = excelWriter;
            this.writeSheet = writeSheet;
            this.head=head;
            this.fileName=fileName;
            this.filePath=filePath;
            this.fullPath=ExcelExportUtils.genFullPath(filePath,fileName);
    }

    @Override
    public String getFullPath() {
        return fullPath;
    }

    @Override
    public void write(List<Map<String,Object>> data){
        // Each call goes to the same WriteSheet, so successive batches are appended below the
        // earlier rows.
        excelWriter.write(transform(data),this.writeSheet);
    }

    @Override
    public void finish(){
        if( excelWriter!=null){
            excelWriter.finish();
        }
    }

    private List<List<Object>> transform(List<Map<String,Object>> dataList){
        List<List<Object>> rtn=ListUtils.newArrayList();
        for(Map<String,Object> data:dataList){
            List<Object> row=ListUtils.newArrayList();
            for(ExcelHead h : head){
                // A key that is absent from the map gives null, which leaves that cell empty in
                // its column.
                row.add(data.get(h.getDataName()));
            }
            rtn.add(row);
        }
        return rtn;
    }

}
