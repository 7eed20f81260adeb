/*
 * Batch delete with ids plus the modify fields; ids carries no validation constraint.
 */
package com.crm.rely.backend.core.entity.base;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class BaseDeleteEntities {
    private List<Long> ids;
    private Date modifyTime;
    private Long modifyUser;
}
