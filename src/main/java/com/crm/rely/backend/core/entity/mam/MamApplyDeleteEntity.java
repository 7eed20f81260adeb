/*
 * Names the MAM application to delete by its id only.
 */
package com.crm.rely.backend.core.entity.mam;

import lombok.Data;

@Data
public class MamApplyDeleteEntity {
    private Long id;
}
