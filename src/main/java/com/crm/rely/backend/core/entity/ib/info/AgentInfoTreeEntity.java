/*
 * Tree entry holding id, pid, stamp and ibNo as plain values.
 */
package com.crm.rely.backend.core.entity.ib.info;

import lombok.Data;

@Data
public class AgentInfoTreeEntity {
    private Long id;
    private Long pid;
    private String stamp;
    private String ibNo;
}
