/*
 * Holds a groupId, a list of Integer hides, and ip, time and userId, none of them validated.
 */
package com.crm.rely.backend.core.entity.custom.group.hide;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomGroupHideSaveEntity {
    private Long groupId;
    private List<Integer> hides;
    private String ip;
    private Date time;
    private Long userId;
}
