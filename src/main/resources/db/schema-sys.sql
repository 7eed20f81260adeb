CREATE TABLE IF NOT EXISTS sys_login_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    login_type VARCHAR(255),
    com_point INT,
    hide INT,
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_agent_login_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    agent_id BIGINT,
    com_point INT,
    hide INT,
    login_types VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

