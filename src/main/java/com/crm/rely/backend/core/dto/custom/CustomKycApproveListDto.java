/*
 * One KYC approval row: the custom's ids, email and name parts, country, externalUserId,
 * verifyType and verifyMode, bankId, status and approval remark, address name and address, time
 * added, and two file lists, files and cardFiles.
 */
package com.crm.rely.backend.core.dto.custom;

import com.crm.rely.backend.core.dto.custom.file.CustomFileDto;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomKycApproveListDto {
    private Long id;
    private Long customId;
    private Long cId;
    private String email;
    private String name;
    private String firstName;
    private String lastName;
    private String middle;
    private String country;
    private String externalUserId;
    private Integer verifyType;
    private Integer verifyMode;
    private Long bankId;
    private Integer status;
    private String approveDesc;
    private String addressName;
    private String address;
    private Date addTime;
    private List<CustomFileDto> files;
    private List<CustomFileDto> cardFiles;
}
