CREATE TABLE IF NOT EXISTS agent_custom_exclude (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    c_id BIGINT,
    ib_no VARCHAR(64),
    remark VARCHAR(255),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
);
CREATE TABLE IF NOT EXISTS agent_point_union_specific (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    agent_id BIGINT,
    ib_no VARCHAR(64),
    stamp VARCHAR(255),
    symbol VARCHAR(64),
    point DECIMAL(20, 4),
    add_time DATETIME
);
