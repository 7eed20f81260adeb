/*
 * A custom's full profile: ids, owning agent and ibNo, email and name parts, phone, country and
 * identity, address lines as a list, status, applyRealStatus and approval remark, ibInvalid,
 * income and experience, attached files and time added.
 */
package com.crm.rely.backend.core.dto.custom;

import com.crm.rely.backend.core.dto.custom.file.CustomFileDto;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomInfoDto {
    private Long id;
    private Long cId;
    private Long agentId;
    private String agent;
    private String ibNo;
    private String email;
    private String firstName;
    private String lastName;
    private String middle;
    private String nameEn;
    private String phone;
    private String country;
    private String identity;
    private List<String> addressLines;
    private Integer status;
    private Integer applyRealStatus;
    private String approveDesc;
    private Integer ibInvalid;
    private String income;
    private String experience;
    private List<CustomFileDto> files;
    private Date addTime;
}
