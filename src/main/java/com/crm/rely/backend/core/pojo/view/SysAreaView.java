/*
 * An area with its name, a remark and the id of a linked point.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;


@Data
public class SysAreaView {
    private Long id;
    private String areaName;
    private Long pointId;
    private String remark;
}
