/*
 * Spreads a stream of row batches over numbered workbooks named fileName_1, fileName_2 and so on.
 * The constructor opens the first workbook. Each write either fills the current workbook or splits
 * the batch at maxRowNum and sends the rest to a newly opened one. finish closes the current
 * workbook and sets fullPath: to that workbook when there is only one, otherwise to a zip of all
 * of them in the default export path. getFullPath returns null until finish has run.
 */
package com.calnotor.excel;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可超大excel导出
 */
public class PackageExcelExport implements  ExcelExport{

    List<ExcelHead> head;

    String fileName;

    String sheetName;

    String fullPath;

    /**
     * Keyed by the generated file name, so each createNewFile call adds one entry and the map
     * holds fileNum entries.
     */
    Map<String,SingleExcelExport> exportMap = new HashMap<>();

    /**
     * The constructor replaces this value with the configured max_row_num.
     */
    int maxRowNum = 500000;

    int fileNum = 0;

    int curExpRowNum = 0;

    String curFileName;

    /**
     * Both buffers are reused across write calls; cutData clears them first.
     */
    List<Map<String,Object>> writeBuffer = new ArrayList<>();
    List<Map<String,Object>> remainBuffer = new ArrayList<>();

    public PackageExcelExport(String fileName,String sheetName, List<ExcelHead> head) {
            this.head=head;
            this.fileName=fileName;
            this.sheetName=sheetName;
            this.maxRowNum=PropertiesExcel.CONFIG.max_row_num.getIntVal(0L);
            createNewFile();
    }

    /**
     * The guard lets the constructor's first call pass while curFileName is still null. Resetting
     * the count is what starts the new file's tally at zero.
     */
    private void closeCurFile(){
        if( StrUtil.isNotBlank(curFileName) && exportMap.containsKey(curFileName) ){
            exportMap.get(curFileName).finish();
        }
        curExpRowNum=0;
    }
    private void createNewFile(){
        closeCurFile();
        fileNum++;
        curFileName=fileName+"_"+fileNum;
        SingleExcelExport singleExcelExport=new SingleExcelExport(head,curFileName,sheetName);
        exportMap.put(curFileName,singleExcelExport);
    }

    /**
     * 行数切割
     */
    private void cutData(List<Map<String,Object>> data,List<Map<String,Object>> write, List<Map<String,Object>> remain){
        write.clear();
        remain.clear();
        if(data==null || data.size()==0){
            return;
        }
        // For example, with maxRowNum 500000, curExpRowNum 499990 and 25 rows, 10 rows go to write
        // and 15 to remain.
        if((curExpRowNum + data.size()) > maxRowNum){
            int remainRowNum=maxRowNum-curExpRowNum;
            write.addAll(data.subList(0,remainRowNum));
            remain.addAll(data.subList(remainRowNum,data.size()));
        } else {
            write.addAll(data);
        }
        // Only the rows kept for the current file are counted here; write adds the remainder after
        // the new file resets the count.
        curExpRowNum+=write.size();
    }
    private SingleExcelExport getCurSingleExcelExport(){
        return exportMap.get(curFileName);
    }
    @Override
    public void write(List<Map<String, Object>> data) {
        cutData(data,writeBuffer,remainBuffer);
        getCurSingleExcelExport().write(writeBuffer);
        if(remainBuffer.size()>0){
            createNewFile();
            getCurSingleExcelExport().write(remainBuffer);
            // Continuing the example, the new file's count goes from 0 to 15.
            curExpRowNum+=remainBuffer.size();
        }
    }

    @Override
    public void finish() {
        closeCurFile();
        packageZip();
    }

    /**
     * 多个文件时打包为zip
     */
    private  void packageZip(){

            // With only one workbook, no zip is made and the workbook itself is the result.
            if(fileNum<=1){
                fullPath=getCurSingleExcelExport().getFullPath();
            } else {
                fullPath= ExcelExportUtils.genDefaultFullExportPath(fileName+ ExcelExportUtils.Zip_Ext_File_Name);
                File zipFile = FileUtil.file(fullPath);
                File[] excelFiles = new File[fileNum];
                int i=0;
                // The array is sized fileNum, which matches the map's entry count; the zip order
                // follows the HashMap order, not the file number.
                for(SingleExcelExport singleExcelExport:exportMap.values()){
                    excelFiles[i]=FileUtil.file(singleExcelExport.getFullPath());
                    i++;
                }
                ZipUtil.zip(zipFile,false,excelFiles);
            }

    }

    @Override
    public String getFullPath() {
        return fullPath;
    }
}
