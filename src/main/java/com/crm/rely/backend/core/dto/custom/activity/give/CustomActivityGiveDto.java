/*
 * Ties a cId and login to a giveName string, with an integer status and addTime.
 */
package com.crm.rely.backend.core.dto.custom.activity.give;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityGiveDto {
    private Long id;
    private Long cId;
    private Long login;
    private String giveName;
    private Integer status;
    private Date addTime;
}
