/*
 * Excel row for card merchant KYC records: the customer's CID and contacts, photo-upload flag,
 * verification state and review state, each pinned to a column by its index.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class CardMerchantKycListExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID 账户", index = 0)
    private Long CID;
    @ExcelProperty(value = "姓名", index = 1)
    private String name;
    @ExcelProperty(value = "邮箱", index = 2)
    private String email;
    @ExcelProperty(value = "手机号", index = 3)
    private String mobile;
    /**
     * The header asks whether the ID photo was uploaded by hand; the cell holds that answer as
     * text.
     */
    @ExcelProperty(value = "是否手动上传证件照", index = 4)
    private String photoStatus;
    @ExcelProperty(value = "认证状态", index = 5)
    private String kycStatus;
    @ExcelProperty(value = "审核状态", index = 6)
    private String status;
}
