/*
 * Builds export paths and EasyExcel writers. Paths join a directory and a file name with "/", by
 * default onto the configured default_export_path. Each writer gets a one-row header taken from
 * the ExcelHead names, the date and timestamp converters, and the XLSX type. The writer opens the
 * file at filePath/fileName, so callers must pass a name that already has its extension.
 */
package com.calnotor.excel;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.excel.util.ListUtils;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.calnotor.common.config.CoreProperties;

import java.util.List;

public class ExcelExportUtils {

    public static String getDefaultExportPath() {
        return CoreProperties.SYS_CONFIG.default_export_path.getVal(0L);
    }

    /**
     * For example, "/data" and "a.xlsx" give "/data/a.xlsx".
     */
    public static String genFullPath(String filePath,String fileName){

        return filePath+"/"+fileName;

    }
    public static String genDefaultFullExportPath(String fileName) {
        return getDefaultExportPath()+"/"+fileName;
    }


    public static String Excel_Ext_File_Name = ".xlsx";
    public static String Zip_Ext_File_Name = ".zip";

    /**
     * For example, "report" becomes "report.xlsx", while "report.xlsx" is returned unchanged, so
     * the extension is never doubled.
     */
    public static String addExcelExtFileName(String fileName) {
        if(fileName.endsWith(Excel_Ext_File_Name)){
            return fileName;
        } else {
            return fileName + Excel_Ext_File_Name;
        }
    }


    /**
     * Each ExcelHead becomes a one-element list, which gives EasyExcel a single header row with
     * one column per entry, in list order.
     */
    private static List<List<String>> toHeadList(List<ExcelHead> head){

        List<List<String>> rtn=ListUtils.newArrayList();

        for(ExcelHead h : head){
            List<String> hl=ListUtils.newArrayList();
            hl.add(h.headName);
            rtn.add(hl);
        }

        return rtn;
    }


    /**
     * One converter instance of each kind is shared by every writer this class builds.
     */
    private static final SqlDateDateConverter dateConverter = new SqlDateDateConverter();

    private static final SqlTimestampConverter timestampConverter = new SqlTimestampConverter();
    /**
     * The parameter order is fileName, then filePath, which is the reverse of genFullPath.
     */
    public static ExcelWriter createExcelWriter(String fileName,String filePath, List<ExcelHead> head) {
        String fullPath=genFullPath(filePath,fileName);

        return EasyExcel.write(fullPath)
                .head(toHeadList(head))
                .registerConverter(dateConverter)
                .registerConverter(timestampConverter)
                .excelType(ExcelTypeEnum.XLSX)
                .build();
    }

    public static WriteSheet createExcelWriteSheet(String sheetName){
           return EasyExcel.writerSheet(sheetName).build();
    }

}
