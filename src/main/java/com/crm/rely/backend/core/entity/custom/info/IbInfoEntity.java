package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

/**
 * The caller's place in the sales tree: stamp is the manager's seal, shared as a prefix by everyone below.
 */
@Data
public class IbInfoEntity {
    private Long id;
    private String stamp;
    private String name;
    private String email;
    private String ibNo;
    private Long roleId;
    private String roteCode;
    private Long departmentId;
    private Long groupId;
    private Long salesId;
    private Integer salesType;
    private String idStamp;
}
