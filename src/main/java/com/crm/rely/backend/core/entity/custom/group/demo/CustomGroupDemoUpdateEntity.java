/*
 * Update counterpart of the add form, with id and modify fields; nothing is validated, so id
 * itself may be null.
 */
package com.crm.rely.backend.core.entity.custom.group.demo;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomGroupDemoUpdateEntity {
    private Long id;
    private String code;
    private Long type;
    private String currency;
    private String remark;
    private List<Integer> leverages;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
