/*
 * Holds a groupId and a leverages list with ip, time and userId; nothing is validated, so the list
 * may be null.
 */
package com.crm.rely.backend.core.entity.custom.group.leverage;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomGroupLeverageSaveEntity {
    private Long groupId;
    private List<Integer> leverages;
    private String ip;
    private Date time;
    private Long userId;
}
