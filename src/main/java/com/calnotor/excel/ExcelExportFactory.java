/*
 * Static builders that choose between a single workbook and a split export that can end as a zip.
 */
package com.calnotor.excel;

import java.util.List;

public class ExcelExportFactory {

    public static ExcelExport buildSingleExcelExport( String fileName, String sheetName,List<ExcelHead> head){


        // SingleExcelExport takes the header list first, so the arguments are reordered here.
        return new SingleExcelExport(head,fileName,sheetName);
    }


    public static ExcelExport buildPackageExcelExport(String fileName, String sheetName,List<ExcelHead> head){

        return new PackageExcelExport(fileName,sheetName,head);
    }


}
