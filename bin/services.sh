#!/usr/bin/env bash
# Installs (when missing) and starts what the program needs on this machine: MariaDB, Redis, ActiveMQ and the
# stand-ins of the sibling services (stubs/standin.py on 18080), Google Admin (18081) and the chat provider (18082), and
# Alibaba's Canal server (stubs/canal, on 11111) reading MariaDB's row binlog.
# Safe to run again.
set -e
cd "$(dirname "$0")/.."
if ! command -v mysqld >/dev/null || ! command -v redis-server >/dev/null || [ ! -d /usr/share/activemq ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server activemq python3 >/dev/null
fi
# The row binlog the Canal server (stubs/canal) reads; MariaDB restarts once to take it on.
[ -f /etc/mysql/mariadb.conf.d/60-binlog.cnf ] || printf '[mariadb]\nlog_bin = mysql-bin\nbinlog_format = ROW\nserver_id = 1\n' \
    > /etc/mysql/mariadb.conf.d/60-binlog.cnf
service mariadb start >/dev/null 2>&1 || service mysql start
[ "$(mysql -uroot -N -e 'SELECT @@log_bin')" = 1 ] || service mariadb restart >/dev/null
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --dir /tmp >/dev/null
ln -sfn ../instances-available/main /etc/activemq/instances-enabled/main
# The broker holds back delayed messages (MqSendService.send with a delay) only with its scheduler on.
if ! grep -q schedulerSupport /etc/activemq/instances-available/main/activemq.xml; then
    sed -i 's/brokerName="localhost"/& schedulerSupport="true"/' /etc/activemq/instances-available/main/activemq.xml
    service activemq stop >/dev/null 2>&1 || true
fi
service activemq start >/dev/null 2>&1 || true
mysql -uroot -e "CREATE USER IF NOT EXISTS 'crm'@'localhost' IDENTIFIED BY 'crm';
  CREATE USER IF NOT EXISTS 'crm'@'127.0.0.1' IDENTIFIED BY 'crm';
  GRANT ALL ON *.* TO 'crm'@'localhost'; GRANT ALL ON *.* TO 'crm'@'127.0.0.1'; FLUSH PRIVILEGES;"
if [ -f stubs/standin.py ] && ! (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; then
    nohup python3 stubs/standin.py 18080 >/tmp/standin.log 2>&1 &
fi
if [ -f stubs/google_admin.py ] && ! (exec 3<>/dev/tcp/127.0.0.1/18081) 2>/dev/null; then
    nohup python3 stubs/google_admin.py 18081 >/tmp/google_admin.log 2>&1 &
fi
if [ -f stubs/chat_openapi.py ] && ! (exec 3<>/dev/tcp/127.0.0.1/18082) 2>/dev/null; then
    nohup python3 stubs/chat_openapi.py 18082 >/tmp/chat_openapi.log 2>&1 &
fi
if [ -f stubs/vaultody.py ] && ! (exec 3<>/dev/tcp/127.0.0.1/18090) 2>/dev/null; then
    nohup python3 stubs/vaultody.py 18090 >/tmp/vaultody.log 2>&1 &
fi
if ! (exec 3<>/dev/tcp/127.0.0.1/11111) 2>/dev/null; then
    (cd stubs/canal && mvn -B -q package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt)
    nohup java -cp "stubs/canal/target/classes:$(cat stubs/canal/target/classpath.txt)" CanalLauncher 11111 >/tmp/canal.log 2>&1 &
fi
for i in $(seq 1 60); do
    (exec 3<>/dev/tcp/127.0.0.1/61616) 2>/dev/null && (exec 3<>/dev/tcp/127.0.0.1/11111) 2>/dev/null && break
    sleep 1
done
