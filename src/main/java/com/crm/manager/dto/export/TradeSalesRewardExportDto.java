/*
 * Defines one row of an EasyExcel sales-reward export, with Lombok generating the accessors. Each
 * ExcelProperty index fixes the column from 0 to 8, so the sheet layout follows the index and not
 * the field order. The value sets the header text.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class TradeSalesRewardExportDto extends BaseRowModel {

	@ExcelProperty(value = "CID", index = 0)
	private Long CID;
	
	@ExcelProperty(value = "销售编号", index = 1)
	private String ibNo;
	
	@ExcelProperty(value = "姓名", index = 2)
    private String name;
	
	@ExcelProperty(value = "入金金额", index = 3)
    private Float depositAmount;
	
	@ExcelProperty(value = "出金金额", index = 4)
    private Float withdrawAmount;
	
	@ExcelProperty(value = "佣金提取金额", index = 5)
    private Float agentWithdrawAmount;
	
	@ExcelProperty(value = "净入金金额", index = 6)
    private Float worthDepositAmount;
	
	/**
	 * The two headcount columns are Integer, while the four amount columns before them are Float.
	 */
	@ExcelProperty(value = "注册人数", index = 7)
    private Integer addCustomNum;
	
	@ExcelProperty(value = "真实账户人数", index = 8)
    private Integer realCustomNum;
}
