/*
 * Update reuses the add constraints through inheritance, since Bean Validation also checks
 * constraints declared on superclass fields, and adds id plus the modify audit fields.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesCommissionManualUpdateEntity extends SalesCommissionManualAddEntity {
    private Long id;
    private Date modifyTime;
    private Long modifyUser;
}
