/*
 * Holds a groupId and a list of Float points with ip, time and userId, all unvalidated.
 */
package com.crm.rely.backend.core.entity.custom.group.point;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomGroupPointSaveEntity {
    private Long groupId;
    private List<Float> points;
    private String ip;
    private Date time;
    private Long userId;
}
